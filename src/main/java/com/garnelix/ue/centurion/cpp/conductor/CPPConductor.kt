/*
 * Sends CPP messages through the base conductor, stamping each one with a rolling software id, and
 * sorts every received packet into one outcome. The order is: an error reply for the current
 * message, then a reply whose id and content match the current request, then a notification with
 * id 0 for the registered notificators, then an authorization response, and otherwise only a log
 * line. Matching reads the base class's current request, current message and pending response, and
 * receive handling runs under the base's protection lock.
 */
package com.garnelix.ue.centurion.cpp.conductor

import com.garnelix.ue.centurion.connection.IConnection
import com.garnelix.ue.centurion.cpp.device.CPPMessage
import com.garnelix.ue.centurion.cpp.device.CenturionError
import com.garnelix.ue.centurion.cpp.notificate.notification.AuthorizationStatusNotification
import com.garnelix.ue.centurion.cpp.utils.CPPUtils
import com.garnelix.ue.centurion.exception.BLEAuthFailedException
import com.garnelix.ue.centurion.exception.BusyException
import com.garnelix.ue.centurion.exception.MessageErrorResultException
import com.garnelix.ue.centurion.exception.OperationException
import com.garnelix.ue.centurion.messaging.BaseConductor
import com.garnelix.ue.centurion.messaging.ConductorRequest
import com.garnelix.ue.centurion.messaging.IMessage
import com.garnelix.ue.centurion.messaging.RequestParams
import com.garnelix.ue.centurion.messaging.requestParam
import com.garnelix.ue.centurion.notificate.INotificator
import com.garnelix.ue.centurion.utils.toFancyHexString
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import timber.log.Timber
import kotlin.concurrent.withLock

/**
 * Implementation of the conductor actor/class for BLE message  requests.
 *
 * The conductor is the sender of the BLE message requests over the [IConnection] provided.
 * It works with the expected response mechanism where each message sent over the BLE requires
 * a response (or error).
 *
 * The conductor automatically performs retrials as set in the [RequestParams]
 * (timeout and retry count) for the requested operation to be finished.
 */
open class CPPConductor(connection: IConnection) : BaseConductor<CPPMessage>(connection) {

    companion object {
        /**
         * 120000 ms, which is two minutes per request.
         */
        const val COMMAND_TIMEOUT = 120000L
        const val RETRY_COUNTER = 3 // times
        /**
         * Ids wrap before reaching this value, so they run from 1 to 15 and are never 0. Id 0 is
         * the only id processNotifications treats as a notification.
         */
        const val SW_ID_MAX_VALUE = 16;
    }

    @Volatile
    protected var swIdCounter: Int = 0

    /**
     * Builds a new parameter object on every read.
     */
    override val requestParams: RequestParams
        get() = requestParam {
            timeout = COMMAND_TIMEOUT
            retryCount = RETRY_COUNTER
        }


    /**
     * A message that is not a CPPMessage fails at once with UnsupportedOperationException and is
     * never sent.
     */
    override fun execute(request: ConductorRequest): Single<IMessage> {
        val cppMessage = request.message as? CPPMessage
            ?: return Single.error {
                UnsupportedOperationException("Message type is  not supported")
            }

        // Deferring assigns the id at subscription time, so each subscription to the returned
        // Single stamps a fresh id before delegating.
        return Single
            .defer {
                cppMessage.swId = generateSWId()
                super.execute(request)
            }
    }

    override fun onDataReceived(data: ByteArray) {
        // Serializes packet handling so that classifying a packet and completing the pending
        // response happen as one step.
        protectionLock.withLock {
            try {
                Timber.d("Message received. data: ${data.toFancyHexString()}")

                // Checked on the raw bytes before any CPPMessage is built, so an error reply for
                // the current message fails the request instead of reaching the later branches.
                if (processExpectedErrorMessage(data)) {
                    Timber.d("Expected message error received. Check whether  it is a response for a request")
                } else {
                    val message = CPPMessage(data)

                    if (processExpectedMessage(message))
                        Timber.d("Expected message received")
                    else if (processNotifications(message))
                        Timber.d("Notification received")
                    else if (processBLEWhitelistNotification(data)) {
                        Timber.d("Whitelist event received")
                    } else
                        processUnexpectedMessage(data)
                }
            } catch (e: Throwable) {
                // Any throw is logged and the packet is dropped, including one from parsing or
                // from indexing a short packet.
                Timber.w("Error while processing received data. Message: ${e.message}")
            }
        }
    }

    /**
     * Only marks an authorization response as handled so it is not logged as unexpected. No state
     * changes here.
     */
    private fun processBLEWhitelistNotification(data: ByteArray): Boolean {
        if(AuthorizationStatusNotification.isAuthorizationResponse(data)){
            Timber.d("process whitelist notification")
            return true
        }

        return false
    }

    /**
     * Without a message in flight this is false, so a stray error packet falls through to parsing.
     */
    private fun checkErrorMessage(data: ByteArray): Boolean =
        currentMessage?.let { currentMsg ->
            CPPUtils.checkErrorMessage(
                messageData = data,
                feature = currentMsg.feature,
                function = currentMsg.functionId,
                swId = currentMsg.swId)
        } ?: false

    /**
     * A reply must carry the request's swId and also pass the request's own expectedResult
     * predicate.
     */
    private fun checkExpectedMessage(message: CPPMessage): Boolean =
        currentRequest
            ?.let { currentRequest ->
                (currentRequest.message as? CPPMessage)
                    ?.let { currentRequestMessage: CPPMessage ->
                        currentRequestMessage.swId == message.swId && currentRequest.expectedResult(
                            message
                        )
                    }
            }
            ?: false

    private fun buildError(data: ByteArray): OperationException {
        // Byte index 3 holds the error code, so the packet needs at least four bytes. Any code
        // other than BUSY or NOT_AUTHORIZED becomes a MessageErrorResultException carrying that
        // code.
        val exception = when (data[3].toInt()) {
            CenturionError.BUSY.code -> BusyException(data)
            CenturionError.NOT_AUTHORIZED.code -> BLEAuthFailedException(connection.address)
            else -> MessageErrorResultException(data[3].toInt())
        }

        Timber.d(exception, " Error type is: ${exception.javaClass.simpleName}")

        return exception
    }

    private fun processExpectedErrorMessage(data: ByteArray): Boolean =
        if (checkErrorMessage(data)) {
            expectedResponse?.onError(buildError(data))
            // Returns true even when no response is pending, so the packet still counts as
            // handled.
            true
        } else false

    private fun processExpectedMessage(message: CPPMessage): Boolean =
        if (checkExpectedMessage(message)) {
            expectedResponse?.onSuccess(message)
            true
        } else false

    private fun processNotifications(msg: CPPMessage): Boolean {
        // The first notificator returning true claims the message. One that throws is logged and
        // the next is tried.
        if (msg.swId == 0) {
            notificatorList.forEach {
                try {
                    if (it.processNotification(msg))
                        return true
                } catch (e: Exception) {
                    Timber.w("Notificator ${it.javaClass.simpleName} failed to process. Error: ${e.message}")
                }
            }
        }
        return false
    }

    private fun processUnexpectedMessage(data: ByteArray) {
        val message = data.toFancyHexString()

        Timber.d("Unexpected message received. Message: $message Expected: ${currentRequest?.message.toString()}")
    }

   @Synchronized
   private fun generateSWId() : Int {
       // Example: a counter of 14 becomes 15 and is returned. A counter of 15 becomes 16 and
       // resets to 1.
       swIdCounter++
       swIdCounter = if (swIdCounter == SW_ID_MAX_VALUE) 1 else swIdCounter
       return swIdCounter
   }

    override fun onDataSent(data: ByteArray) {
        // Nothing to do on send
    }
}
