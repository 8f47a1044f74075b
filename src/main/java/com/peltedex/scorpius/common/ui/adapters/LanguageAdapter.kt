/*
 * Lists selectable languages as radio rows and tracks one selected position. When update appends
 * the models, the current language and country codes come either from the device locale and
 * network country or from stored preferences. The first row matching both codes becomes selected.
 * Binding checks and styles each row's radio against that position. Tapping a radio moves the
 * position, reports the codes to the LanguageCallback and rebinds every row.
 */
package com.peltedex.scorpius.common.ui.adapters

import android.content.Context
import android.content.res.Resources
import android.telephony.TelephonyManager
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.ConfigurationCompat
import androidx.databinding.DataBindingUtil

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.model.LanguageItemModel
import com.peltedex.scorpius.common.model.LanguageModel
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.callback.LanguageCallback
import com.peltedex.scorpius.databinding.LayoutLanguageItemBinding

import java.util.Locale

import timber.log.Timber

class LanguageAdapter(
    private val context: Context,
    private val languageCallback: LanguageCallback
) : BaseViewHolderRecyclerViewAdapter<LanguageAdapter.LanguageViewHolder>() {
    /**
     * Created from the first parent's context and reused for every later row.
     */
    private var inflater: LayoutInflater? = null
    /**
     * Index of the checked row; it starts at 0, so the first row is checked when no row matches
     * the current codes.
     */
    private var lastSelectedPosition = 0
    private val languageList: ArrayList<LanguageModel> = arrayListOf()
    override fun onCreateViewHolder_2(
        parent: ViewGroup,
        viewType: Int
    ): LanguageViewHolder {
        return onCreateViewHolder(parent, viewType)
    }

    private fun getPreferenceStatus() {
        var currentCode: String? = null
        var currentCountryCode: String? = null
        Timber.d("country is ${preferenceProvider.isLanguageSelected()}")
        // When isLanguageSelected is true, the codes come from the system locale's first language
        // and the upper-cased network country ISO; otherwise the stored language and country codes
        // are used.
        if (preferenceProvider.isLanguageSelected()) {
            currentCode =
                ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]!!.language
            currentCountryCode = (context
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkCountryIso
                .uppercase(
                    Locale.getDefault()
                )
        } else {
            currentCode = preferenceProvider.getLanguageCode()
            currentCountryCode = preferenceProvider.getCountryCode()
        }
        Log.d(
            TAG,
            "getPreferenceStatus language preferenceProvider.getIsLanguageSelected():" + preferenceProvider.isLanguageSelected() + ", currentCode: " + currentCode + ", currentCountryCode: " + currentCountryCode
        )
        // Both codes must match, ignoring case, so an entry with language FR and country ca
        // matches currentCode fr with country CA; with no match the earlier position is kept.
        for (languageModel in languageList) {
            if (languageModel.languageCode.equals(currentCode, ignoreCase = true)
                && languageModel.countryCode.equals(currentCountryCode, ignoreCase = true)
            ) {
                lastSelectedPosition = languageList.indexOf(languageModel)
                break
            }
        }
        Timber.d("Selected language %d", lastSelectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.context)
        }
        val binding: LayoutLanguageItemBinding = DataBindingUtil.inflate(
            inflater!!,
            R.layout.layout_language_item,
            parent,
            false
        )
        return LanguageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.txtLanguage.text = languageList[position].languageName
        // isChecked is set from the position held before the English override below; that override
        // affects the styling step in this bind and the state seen by later binds.
        holder.langRadioButton.isChecked = lastSelectedPosition == position
        // When the stored language code is en, the row whose name equals the localized English
        // string becomes the selected position.
        if (preferenceProvider.getLanguageCode() == "en") {
            if (languageList[position].languageName.equals(context.getString(R.string.english))) {
                lastSelectedPosition = position
            }
        }
        if (lastSelectedPosition == position) {
            if (context is ToolBarBaseActivity) {
                context.setRadioButtonProperties(holder.langRadioButton)
            }
        }
        if (context is ToolBarBaseActivity) {
            context.setLayoutDirection(
                holder.languageItemLayout,
                (context as ToolBarBaseActivity).isRTL()
            )
        }
        holder.itemBinding.languageItemViewModel = LanguageItemModel(languageList[position])
    }

    override fun getItemCount(): Int {
        Timber.d("Selected language %d", languageList.size)
        return languageList.size
    }

    inner class LanguageViewHolder(var itemBinding: LayoutLanguageItemBinding) :
        BaseViewHolder(itemBinding.root) {
        val txtLanguage: TextView
        val langRadioButton: RadioButton
        val languageItemLayout: ConstraintLayout

        init {
            txtLanguage = itemView.findViewById(R.id.txtLanguage)
            langRadioButton = itemView.findViewById(R.id.langRadioButton)
            languageItemLayout = itemView.findViewById(R.id.languageItemLayout)
            // A tap records the holder's current adapter position and sends that row's language
            // and country codes to the callback. It then rebinds all rows so only the new
            // selection shows as checked.
            langRadioButton.setOnClickListener {
                lastSelectedPosition = this.adapterPosition
                Log.i(
                    TAG,
                    "selected Language code: " + languageList[this.adapterPosition].languageCode
                )
                languageCallback.setUpdatedLanguageCode(
                    languageList[this.adapterPosition].languageCode,
                    languageList[this.adapterPosition].countryCode
                )
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Appends the rows, then recomputes the selection over the whole list; a null argument throws
     * NullPointerException.
     */
    fun update(data: ArrayList<LanguageModel>?) {
        languageList.addAll(data!!)
        getPreferenceStatus()
    }

    companion object {
        private val TAG = "LanguageAdapter"
    }
}
