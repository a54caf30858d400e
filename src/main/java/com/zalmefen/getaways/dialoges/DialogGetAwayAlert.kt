/*
 * Two-button alert with an optional title and a detail text. The primary init fills the texts and
 * may load the corporate image from Configuration onto the OK button. It also wires both buttons
 * to onClick. The secondary constructors run that init first, then set the listener and the cancel
 * button's visibility. onClick tells okClickedListener, if any, which button was pressed, and
 * always dismisses.
 */
package com.zalmefen.getaways.dialoges

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.zalmefen.getaways.R
import com.zalmefen.getaways.interfaces.OnOkClickedListener
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.utils.ConstantFunctions

class DialogGetAwayAlert(activity: Activity, title: String, detail: String) :
    Dialog(activity, R.style.dialog_style_simple_gta), View.OnClickListener {

    var okClickedListener: OnOkClickedListener? = null

    init {
        setContentView(R.layout.dialog_getaway_alert_gta)
        findViewById<TextView>(R.id.tvDetail).text = detail
        // An empty title hides the title view, so the detail text stands alone.
        if (title.isEmpty()) findViewById<TextView>(R.id.tvTitle).visibility = View.GONE
        findViewById<TextView>(R.id.tvTitle).text = title
        // config can return null, and the OK button then keeps its look from the layout.
        val config = Configuration.config
        if (config != null) {
            val rootRes = config.modelConfigurationUiConfig?.appCorporateImageUrl
            // Only a URL that is neither null nor empty is loaded onto the OK button.
            if (!rootRes.isNullOrEmpty()) {
                ConstantFunctions.loadRLDrawable(
                    activity,
                    config.modelConfigurationUiConfig?.appCorporateImageUrl,
                    findViewById(R.id.btnOk)
                )
            }
        }
        findViewById<Button>(R.id.btnOk).setOnClickListener(this)
        findViewById<Button>(R.id.btnCancel).setOnClickListener(this)
    }

    /**
     * Creates the alert with a click listener
     *
     * @param okClickedListener [] - Interface
     */
    constructor(
        activity: Activity,
        title: String,
        detail: String,
        cancelBtnVisibility: Boolean,
        okClickedListener: OnOkClickedListener?
    ) : this(activity, title, detail) {
        // The listener stays null when the dialog is built through the primary or four-argument
        // constructor, and the buttons then only dismiss.
        this.okClickedListener = okClickedListener
        // This runs after the primary init has set the layout, so the cancel button is already
        // present for findViewById.
        setCancelBtnVisibility(cancelBtnVisibility)
    }

    /**
     * Creates the alert without a click listener
     *
     * @param activity            [] - Activity
     * @param cancelBtnVisibility [] - Boolean, flag
     * @param title               [] - Text
     * @param detail              [] - Text Detail
     */
    constructor(
        activity: Activity,
        title: String,
        detail: String,
        cancelBtnVisibility: Boolean
    ) : this(activity, title, detail) {
        setCancelBtnVisibility(cancelBtnVisibility)
    }

    /**
     * {@inheritDoc}
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnOk -> {
                // The listener is called before dismiss, so it runs while the dialog is still
                // showing.
                okClickedListener?.onOkClicked()
                dismiss()
            }
            R.id.btnCancel -> {
                okClickedListener?.onCancelClicked()
                dismiss()
            }
        }
    }

    /**
     * sets the Ok buton text
     *
     * @param string [] - Text
     */
    fun setOkBtnText(string: String) {
        // Works any time after construction, since init has already set the content view.
        findViewById<Button>(R.id.btnOk).text = string
    }

    /**
     * sets the cancel buton text
     *
     * @param string [] - Text
     */
    fun setCancelBtnText(string: String) {
        findViewById<Button>(R.id.btnCancel).text = string
    }

    /**
     * sets the cancel buton visibility
     *
     * @param visible [] - flag
     */
    private fun setCancelBtnVisibility(visible: Boolean) {
        if (visible) {
            findViewById<Button>(R.id.btnCancel).visibility = View.VISIBLE
        } else {
            // GONE instead of INVISIBLE, so the hidden cancel button takes no space in the layout.
            findViewById<Button>(R.id.btnCancel).visibility = View.GONE
        }
    }

}
