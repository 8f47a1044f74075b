package com.peltedex.scorpius.common.retrofit.model.response

import java.io.Serializable

/**
 * The fw_pre_update_message object of a firmware entry; nothing reads its fields.
 */
class MessageModel : Serializable
