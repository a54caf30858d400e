/*
 * Dialog listing a merchant's outlets. init sets the layout, shows the merchant name and an outlet
 * count, and binds a vertical RecyclerView to an AdaptorENTHotelOulets built from this dialog, the
 * activity and the list. The cancel button dismisses it.
 */
package com.zalmefen.getaways.dialoges

import android.app.Activity
import android.app.Dialog
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.zalmefen.getaways.R
import com.zalmefen.getaways.adaptors.AdaptorENTHotelOulets
import com.zalmefen.getaways.models.enthoteldetail.ModelENTHotelOutletItem
import com.zalmefen.getaways.utils.Constants
import kotlinx.android.synthetic.main.layout_popup_outlets_gta.*

class DialogENTHotelOutlets(
    activity: Activity,
    merchantName: String,
    outletList: java.util.ArrayList<ModelENTHotelOutletItem>?
) :
    Dialog(activity, R.style.dialog_style_animation_gta), View.OnClickListener {

    // Kept as a field so the adapter created in init stays reachable after construction.
    var adaptorENTHotelOulets: AdaptorENTHotelOulets? = null

    init {
        setContentView(R.layout.layout_popup_outlets_gta)
        val mLayoutManager = LinearLayoutManager(activity)
        btn_diloge_cancal.setOnClickListener(this)
        tv_dialoge_title.text = merchantName
        // With 3 outlets this reads "3 " followed by the outlets string; with a null list the size
        // is null, and %d prints it as null.
        tv_count_location.text =
            String.format(Constants.localeDefault, "%d %s", outletList?.size, context.resources.getString(R.string.outlets))
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rcvw_other_location.layoutManager = mLayoutManager
        adaptorENTHotelOulets = AdaptorENTHotelOulets(this, activity, outletList)
        rcvw_other_location?.adapter = adaptorENTHotelOulets
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Only the cancel button is handled, and other clicks are ignored.
            R.id.btn_diloge_cancal -> dismiss()
        }
    }


}
