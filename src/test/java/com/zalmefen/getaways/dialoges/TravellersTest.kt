/*
 * Exercises the guests and rooms dialog, DialogGetAwayTravellerDetailsNew, on a plain Activity.
 * open shows it in normal or edit mode, and click clicks a child view and then runs the main
 * looper so the nested lists rebuild. Rooms are rows of rvTravellDetail; each room holds
 * rvSectionsItem, with adults at position 0 and children at position 1, and the children's age
 * spinners sit in a further nested list. Apply writes the rooms to
 * FilterUserConfiguration.modelTraveller, and the request form is read back through
 * GetAwaysApisController.getRoomArrays.
 */
package com.zalmefen.getaways.dialoges

import android.app.Activity
import android.os.Looper.getMainLooper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.zalmefen.getaways.LauncherActivity
import com.zalmefen.getaways.R
import com.zalmefen.getaways.TestSupport
import com.zalmefen.getaways.activites.ActivityGetAwaySearch
import com.zalmefen.getaways.communication.GetAwaysApisController
import com.zalmefen.getaways.interfaces.OnConfigurationLoadListener
import com.zalmefen.getaways.models.configurationdata.Configuration
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The guests and rooms dialog as home's guests row opens it (and in edit mode). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp") // tall enough for two rooms with their rows to be laid out
class TravellersTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        TestSupport.startApp()
        // A new Activity for each test; dialogs and started intents are checked on it.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun settle() = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun open(editMode: Boolean): DialogGetAwayTravellerDetailsNew {
        val dialog = DialogGetAwayTravellerDetailsNew(activity, editMode)
        dialog.show()
        settle()
        return dialog
    }

    /**
     * The !! fails when the item has no laid-out view holder, for example a row outside the
     * visible area.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    private fun click(view: View, id: Int) {
        view.findViewById<View>(id).performClick()
        settle()
    }

    private fun rooms(dialog: DialogGetAwayTravellerDetailsNew) = dialog.findViewById<RecyclerView>(R.id.rvTravellDetail)

    /** The adults, children and child rows of a room: positions 0, 1 (and its nested list) of rvSectionsItem. */
    private fun sections(dialog: DialogGetAwayTravellerDetailsNew, room: Int) =
        rooms(dialog).row(room).findViewById<RecyclerView>(R.id.rvSectionsItem)

    /**
     * Adds a child in the room's children row and returns the age spinner of the newest child, the
     * last item of the nested list.
     */
    private fun addChild(dialog: DialogGetAwayTravellerDetailsNew, room: Int): Spinner {
        click(sections(dialog, room).row(1), R.id.ivAddChild)
        val children = sections(dialog, room).row(1).findViewById<RecyclerView>(R.id.rvTravellDetailCollapseable)
        return children.row(children.adapter!!.itemCount - 1).findViewById(R.id.spinnerDateSelection)
    }

    @Test
    fun addARoomWithAdultsAndAChildAndApply() {
        val dialog = open(false)
        assertEquals(1, rooms(dialog).adapter!!.itemCount) // the pre-selected room of the config
        // ivAddRoom is looked up from the decor view, which covers the dialog's whole window.
        click(dialog.window!!.decorView, R.id.ivAddRoom)
        assertEquals(2, rooms(dialog).adapter!!.itemCount)
        assertEquals("Room 2", rooms(dialog).row(1).findViewById<TextView>(R.id.tvTitle).text.toString())
        // the template's adults (the config's pre-selected count), then one more
        val adults = Configuration.config!!.rooms!![0].options!!.first { it.sectionIdentifier == "adults" }.selectedItemCount
        assertEquals("$adults", sections(dialog, 1).row(0).findViewById<TextView>(R.id.tvCount).text.toString())
        click(sections(dialog, 1).row(0), R.id.ivPlus)
        assertEquals("${adults + 1}", sections(dialog, 1).row(0).findViewById<TextView>(R.id.tvCount).text.toString())
        val age = addChild(dialog, 1)
        assertEquals("Age", age.selectedView.findViewById<TextView>(R.id.tvTitle).hint.toString()) // the placeholder
        age.setSelection(5) // the datasource's value 5
        settle()

        dialog.findViewById<View>(R.id.ivApplyDate).performClick()
        assertFalse(dialog.isShowing)
        // Room 1 keeps 2 adults and room 2 has adults + 1 with one child aged 5, so the home text
        // totals 2 + adults + 1 adults and c_ages carries the chosen age.
        assertEquals(2, FilterUserConfiguration.modelTraveller.filterListBooking.size)
        assertEquals("${2 + adults + 1} adults, 1 children, 2 rooms", FilterUserConfiguration.modelTraveller.travelerHomeText)
        assertEquals("""[{"a":2},{"a":${adults + 1},"c_ages":[5],"c":1}]""", GetAwaysApisController.getRoomArrays().toString())
    }

    @Test
    fun aChildWithoutAnAgeIsRefused() {
        // A snapshot, so the refusal can be shown to leave the saved rooms untouched.
        val before = GetAwaysApisController.getRoomArrays().toString()
        val dialog = open(false)
        addChild(dialog, 0)
        dialog.findViewById<View>(R.id.ivApplyDate).performClick()
        // The refusal is a DialogGetAwayAlert shown over the dialog, which stays open.
        val alert = ShadowDialog.getLatestDialog() as DialogGetAwayAlert
        assertEquals("Please select the age of every child", alert.findViewById<TextView>(R.id.tvDetail).text.toString())
        assertTrue(dialog.isShowing)
        assertEquals(before, GetAwaysApisController.getRoomArrays().toString())
    }

    @Test
    fun removingARoomAndTheRoomLimit() {
        val dialog = open(false)
        val addRoom = dialog.findViewById<View>(R.id.ivAddRoom)
        // Three rooms on top of the first reach four, and the add button must then be disabled.
        repeat(3) { click(dialog.window!!.decorView, R.id.ivAddRoom) }
        assertEquals(4, rooms(dialog).adapter!!.itemCount) // section_max_value
        assertFalse(addRoom.isEnabled)
        // Removing the third room renumbers the rest, so the former fourth room is now titled Room
        // 3 and adding is possible again.
        click(rooms(dialog).row(2), R.id.tvRemove)
        assertEquals(3, rooms(dialog).adapter!!.itemCount)
        assertTrue(addRoom.isEnabled)
        assertEquals("Room 3", rooms(dialog).row(2).findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun editModeListsLocationAndDatesFirst() {
        // Edit mode lists the location, then the dates, then the rooms, so one room gives three
        // items.
        val dialog = open(true)
        val list = rooms(dialog)
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(FilterUserConfiguration.modelSearchResult.title,
            list.row(0).findViewById<TextView>(R.id.tvTravellerTitle).text.toString())
        assertEquals("Room 1", list.row(2).findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("2 guests, 1 rooms", dialog.findViewById<TextView>(R.id.tvBookingDetail).text.toString())
        // Tapping the location row must start the search screen, and tapping the dates row must
        // open the date dialog.
        list.row(0).performClick()
        assertEquals(ActivityGetAwaySearch::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        list.row(1).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is DialogGetAwayDateSelection)
    }
}
