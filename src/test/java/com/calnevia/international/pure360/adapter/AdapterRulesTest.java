/*
 * Binds list adapters' view holders directly, without a RecyclerView, inside a plain Robolectric
 * activity, and checks the rules shown in the resulting cells: punch-in ticks, the studio filter's
 * limit and single choice, the primary phone, contact grouping and the pick limit, the order of
 * voucher labels, class card taps, perk cell types, and how many pages the explore pagers hold.
 * The bind helper creates a holder for the position's view type, binds it and returns the cell
 * inside the CellHolder, so every call yields a fresh cell built from the adapter's current data.
 * Selection tests click those cells and then read the state back from the item objects.
 */
package com.calnevia.international.pure360.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.fragment.ClassPilatesFragment;
import com.calnevia.international.pure360.fragment.ClassYogaFragment;
import com.calnevia.international.pure360.fragment.TeacherListFragment;
import com.calnevia.international.pure360.data.LocationFilterItem;
import com.calnevia.international.pure360.model.PhoneItem;
import com.calnevia.international.pure360.realm.model.TeacherDbModel;
import com.calnevia.international.pure360.restful.model.response.GetPrivilegeResponse;
import com.calnevia.international.pure360.restful.model.response.VoucherResponse;
import com.calnevia.international.pure360.view.cell.ClassCell;
import com.calnevia.international.pure360.view.cell.ContactPhoneCell;
import com.calnevia.international.pure360.view.cell.FilterItemCell;
import com.calnevia.international.pure360.view.cell.PrivilegePartnerCell;
import com.calnevia.international.pure360.view.cell.PrivilegeRegionCell;
import com.calnevia.international.pure360.view.cell.PunchInChallengeCell;
import com.calnevia.international.pure360.view.model.ClassItem;
import com.calnevia.international.pure360.view.model.ContactInfo;
import com.google.gson.Gson;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The rules the list adapters carry: which rows are ticked, grouped or counted, as the real cells
 * show them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterRulesTest {
    /**
     * Host activity and detached parent, used only to inflate cells; the parent is never attached
     * to a window.
     */
    private Activity activity;
    private FrameLayout parent;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
    }

    /**
     * The cell type C is chosen by the caller; a wrong C fails with a ClassCastException where the
     * result is assigned.
     */
    @SuppressWarnings("unchecked")
    private <C extends View> C bind(RecyclerView.Adapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((CellHolder<C>) holder).cell;
    }

    private static boolean ticked(ImageView imageView) {
        // Compares the drawable's source resource id, so ticked means the ic_tick mipmap was set,
        // not merely that the image is visible.
        return shadowOf(imageView.getDrawable()).getCreatedFromResId() == R.mipmap.ic_tick;
    }

    @Test
    public void punchInGridHasOneBoxPerCheckInTickedUpToTheCountAndTheLastCarriesThePoints() {
        // Five boxes, two check-ins and 30 points, as the assertions below read the three
        // arguments.
        TickCountAdapter adapter = new TickCountAdapter(activity, 5, 2, 30);
        assertEquals(5, adapter.getItemCount());
        PunchInChallengeCell second = bind(adapter, 1);
        PunchInChallengeCell third = bind(adapter, 2);
        PunchInChallengeCell last = bind(adapter, 4);
        // Position 1 shows 2, so boxes are numbered from one; boxes 1 and 2 are ticked and box 3
        // is not.
        assertEquals("2", second.getTvCount().getText().toString());
        assertEquals(View.VISIBLE, second.getIvTick().getVisibility());
        assertEquals(View.INVISIBLE, third.getIvTick().getVisibility());
        // The last box shows the points with a plus sign in place of its number.
        assertEquals("+30", last.getTvDay().getText().toString());
    }

    private static LocationFilterItem item(String name) {
        LocationFilterItem item = new LocationFilterItem();
        item.setName(name);
        return item;
    }

    @Test
    public void studioFilterTicksAtMostThreeAndSingleChoiceTicksOnlyTheTappedRow() {
        ArrayList<LocationFilterItem> studios = new ArrayList<>(Arrays.asList(item("A"), item("B"), item("C"), item("D")));
        LocationFilterAdapter filter = new LocationFilterAdapter(activity, studios);
        ArrayList<Integer> tapped = new ArrayList<>();
        filter.setOnItemClickListener(tapped::add);
        // All four taps reach the listener, but only the first three rows become selected, because
        // three are already ticked when D is tapped.
        for (int i = 0; i < 4; i++) {
            bind(filter, i).performClick();
        }
        assertEquals(Arrays.asList(0, 1, 2, 3), tapped);
        assertTrue(studios.get(2).isSelected());
        assertFalse(studios.get(3).isSelected());
        // Unticking A frees a slot, so the next tap on D is accepted.
        bind(filter, 0).performClick();
        bind(filter, 3).performClick();
        assertFalse(studios.get(0).isSelected());
        assertTrue(studios.get(3).isSelected());

        ArrayList<LocationFilterItem> options = new ArrayList<>(Arrays.asList(item("Male"), item("Female")));
        SingleChoiceAdapter single = new SingleChoiceAdapter(activity, options);
        // With single choice, tapping row 1 after row 0 moves the selection instead of adding to
        // it.
        bind(single, 0).performClick();
        bind(single, 1).performClick();
        assertFalse(options.get(0).isSelected());
        // Rebinding row 1 shows the tick from its now selected item.
        FilterItemCell chosen = bind(single, 1);
        assertTrue(ticked(chosen.getIvCheck()));
    }

    @Test
    public void aTappedPhoneNumberBecomesTheOnlyPrimaryOne() {
        PhoneItem first = new PhoneItem();
        // Row 0 starts as the primary number and row 1 shows no tick.
        first.setPrimary(true);
        PhoneItem second = new PhoneItem();
        PhoneAdapter adapter = new PhoneAdapter(activity, new ArrayList<>(Arrays.asList(first, second)));
        ContactPhoneCell secondCell = bind(adapter, 1);
        assertFalse(ticked(secondCell.getIvSelect()));
        // Tapping row 1's container moves the primary flag from the first item to the second,
        // leaving exactly one primary.
        secondCell.getRlContainer().performClick();
        assertFalse(first.isPrimary());
        assertTrue(second.isPrimary());
    }

    private static ContactInfo contact(String name) {
        ContactInfo contact = new ContactInfo();
        contact.setName(name);
        // The first letter keeps the name's case, so "amy" gives "a" and "Ann" gives "A".
        contact.setFirstLetter(name.substring(0, 1));
        return contact;
    }

    @Test
    public void contactsAreGroupedByLetterAndNoMoreThanTheLimitCanBePicked() {
        ArrayList<String> letters = new ArrayList<>(Arrays.asList("A", "B", "C"));
        ArrayList<ContactInfo> contacts = new ArrayList<>(Arrays.asList(contact("amy"), contact("Ann"), contact("Cid")));
        ContactListAdapter2 adapter = new ContactListAdapter2(activity, contacts, letters);
        // "a" and "A" share a header id, so the grouping ignores case; "C" starts a new group.
        assertEquals(adapter.getHeaderId(0), adapter.getHeaderId(1));
        assertNotEquals(adapter.getHeaderId(1), adapter.getHeaderId(2));
        // getPositionForLetter gives the first contact under a letter: "C" is at 2, and "B", with
        // no contact, gives -1.
        assertEquals(2, adapter.getPositionForLetter("C"));
        assertEquals(-1, adapter.getPositionForLetter("B"));
        assertEquals(2, adapter.getSectionForPosition(2));

        ArrayList<Integer> changed = new ArrayList<>();
        // With a limit of 1, the first tap selects contact 0 and calls the listener once.
        adapter.setSelectLimit(1);
        adapter.setOnContactSelectListener((position, selected) -> changed.add(position));
        adapter.getView(0, null, parent).findViewById(R.id.rlContainer).performClick();
        // The limit counts every contact, also those a search has filtered out.
        adapter.updateList(new ArrayList<>(contacts.subList(2, 3)));
        // After updateList shows only Cid, row 0 is Cid; the tap is refused because contact 0 is
        // still selected and counts toward the limit, so there is no second callback and Cid stays
        // unselected.
        adapter.getView(0, null, parent).findViewById(R.id.rlContainer).performClick();
        assertEquals(Arrays.asList(0), changed);
        assertFalse(contacts.get(2).isSelected());
    }

    private static VoucherResponse voucher(String json) {
        // Fields missing from the JSON keep Gson's defaults.
        return new Gson().fromJson(json, VoucherResponse.class);
    }

    @Test
    public void aVoucherReadsRedeemedBeforeExpiredBeforeLocked() {
        String past = "\"expiryDate\":\"2000-01-01\"";
        // A count equal to the limit reads redeemed even with a past expiry and the lock set, so
        // redeemed is checked first.
        assertEquals(R.string.redeemed, VoucherListAdapter.statusLabel(voucher("{\"transLimit\":2,\"transCount\":2," + past + ",\"locked\":true}"), 1));
        // Before API version 2 the expiry date decides, from version 2 the server's flag.
        assertEquals(R.string.expired, VoucherListAdapter.statusLabel(voucher("{" + past + ",\"locked\":true}"), 1));
        // The same voucher at API version 2 reads locked, since the flag replaces the date check.
        assertEquals(R.string.locked, VoucherListAdapter.statusLabel(voucher("{" + past + ",\"locked\":true}"), 2));
        // Count 0 equals limit 0 yet the voucher is not redeemed, so a zero limit is not used up;
        // with a future expiry and no lock, statusLabel returns 0 instead of a string id.
        assertEquals(0, VoucherListAdapter.statusLabel(voucher("{\"transLimit\":0,\"transCount\":0,\"expiryDate\":\"2999-01-01\"}"), 1));
    }

    @Test
    public void aClassCardOpensTheClassAndItsButtonTheScheduleAndTheLastCardEndsTheList() {
        ClassItem first = new ClassItem();
        first.setName("Hatha");
        ClassItem second = new ClassItem();
        ClassListAdapter2 adapter = new ClassListAdapter2(activity, new ArrayList<>(Arrays.asList(first, second)));
        ArrayList<String> taps = new ArrayList<>();
        // The listener's second argument tells a card tap (false) from the schedule button (true).
        adapter.setOnItemClickListener((position, forwardToSchedule) -> taps.add(position + ":" + forwardToSchedule));
        ClassCell cell = bind(adapter, 0);
        assertEquals("Hatha", cell.getTvName().getText().toString());
        cell.getLlContainer().performClick();
        cell.getBtnSchedule().performClick();
        assertEquals(Arrays.asList("0:false", "0:true"), taps);
        // Only the last card shows the spacer that ends the list.
        assertEquals(View.GONE, cell.getSpacer().getVisibility());
        ClassCell last = bind(adapter, 1);
        assertEquals(View.VISIBLE, last.getSpacer().getVisibility());
    }

    @Test
    public void regionPerksAndPartnerOffersEachHaveTheirCell() {
        ArrayList<GetPrivilegeResponse.PrivilegeItem> perks = new ArrayList<>(Arrays.asList(new GetPrivilegeResponse.PrivilegeItem()));
        // Both adapters hold the same data; the type constant alone picks the cell class.
        PerksAdapter region = new PerksAdapter(activity, perks, PerksAdapter.TYPE_REGION);
        PerksAdapter partner = new PerksAdapter(activity, perks, PerksAdapter.TYPE_PARTNER);
        assertTrue(region.createViewHolder(parent, region.getItemViewType(0)).itemView instanceof PrivilegeRegionCell);
        assertTrue(partner.createViewHolder(parent, partner.getItemViewType(0)).itemView instanceof PrivilegePartnerCell);
    }

    @Test
    public void theExplorePagesFollowTheTabsThatAreShown() {
        FragmentManager fragmentManager = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        // The pager counts follow these flags, so the test builds a new adapter after each change.
        AppPreferences.getInstance().setPilatesEnabled(false);
        AppPreferences.getInstance().setPurePlusEnabled(false);
        // With Pilates and the Plus tab off there are three class pages.
        assertEquals(3, new ClassesPagerAdapter(fragmentManager, activity, 0).getCount());
        AppPreferences.getInstance().setPurePlusEnabled(true);
        ClassesPagerAdapter classes = new ClassesPagerAdapter(fragmentManager, activity, 0);
        // With Plus on, page 0 is the yoga page and page 3 a ClassPilatesFragment.
        assertTrue(classes.getItem(0) instanceof ClassYogaFragment);
        assertTrue(classes.getItem(3) instanceof ClassPilatesFragment);
        // The locations pager has four pages under the same flags.
        assertEquals(4, new LocationsPagerAdapter(fragmentManager, activity).getCount());

        // Yoga, Fitness, Fuze, Pilates and personal trainers; nutritionists only when there are some.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.delete(TeacherDbModel.class));
        // With no teachers stored there are five pages.
        assertEquals(5, new TeacherPagerAdapter(fragmentManager, activity).getCount());
        TeacherDbModel nutritionist = new TeacherDbModel();
        nutritionist.setPublic(true);
        nutritionist.setNutritionist(true);
        Realm.getDefaultInstance().executeTransaction(realm -> realm.copyToRealm(nutritionist));
        TeacherPagerAdapter teachers = new TeacherPagerAdapter(fragmentManager, activity);
        // One public nutritionist adds a sixth page, a TeacherListFragment.
        assertEquals(6, teachers.getCount());
        assertTrue(teachers.getItem(5) instanceof TeacherListFragment);
        // Deletes the teachers again so the added nutritionist does not stay stored after this
        // test.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.delete(TeacherDbModel.class));
    }
}
