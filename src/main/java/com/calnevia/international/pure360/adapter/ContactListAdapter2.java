/*
 * Backs a sticky-header ListView of phone-book contacts. It keeps two lists: allContacts, fixed at
 * construction and used only to count ticks, and contacts, the shown list that updateList swaps
 * for another; every position-based method reads the shown list. getPositionForLetter and
 * getSectionForPosition map between letter-index entries and rows, and toggle checks the select
 * limit before it flips a contact and tells the listener.
 */
package com.calnevia.international.pure360.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.listener.ContactSelectListener;
import com.calnevia.international.pure360.view.cell.ContactCell;
import com.calnevia.international.pure360.view.cell.ContactHeaderCell;
import com.calnevia.international.pure360.view.model.ContactInfo;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Phone-book contacts under a sticky letter header each. A tap ticks or unticks a contact and
 * reports it; no more than the select limit may be ticked among all the contacts the adapter was
 * made with, whatever the shown (filtered) list.
 */
public class ContactListAdapter2 extends BaseAdapter implements StickyListHeadersAdapter {
    private final Activity activity;
    private final ArrayList<ContactInfo> allContacts;
    /**
     * The letters getSectionForPosition searches; they must be upper case like letterOf's result,
     * or the lookup gives -1.
     */
    private final ArrayList<String> letters;
    private ArrayList<ContactInfo> contacts;
    /**
     * Stays 0 until setSelectLimit is called, and while it is 0 no contact can be ticked.
     */
    private int selectLimit;
    private ContactSelectListener onContactSelectListener;

    public ContactListAdapter2(Activity activity, ArrayList<ContactInfo> contacts, ArrayList<String> letters) {
        this.activity = activity;
        this.allContacts = contacts;
        this.contacts = contacts;
        this.letters = letters;
    }

    public ArrayList<ContactInfo> getContacts() {
        return contacts;
    }

    public void updateList(ArrayList<ContactInfo> contacts) {
        this.contacts = contacts;
        notifyDataSetChanged();
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public void setOnContactSelectListener(ContactSelectListener onContactSelectListener) {
        this.onContactSelectListener = onContactSelectListener;
    }

    /**
     * The first shown contact under a letter, or -1 when no contact starts with it.
     */
    public int getPositionForLetter(String letter) {
        for (int i = 0; i < contacts.size(); i++) {
            // equalsIgnoreCase lets a lower-case letter from the index match the upper-cased first
            // letter.
            if (letterOf(contacts.get(i)).equalsIgnoreCase(letter)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The index in the letter list of the letter a contact is filed under.
     */
    public int getSectionForPosition(int position) {
        // indexOf gives -1 when the contact's letter is not in the letter list.
        return letters.indexOf(letterOf(contacts.get(position)));
    }

    private static String letterOf(ContactInfo contact) {
        return contact.getFirstLetter().toUpperCase();
    }

    private void toggle(int position) {
        ContactInfo contact = contacts.get(position);
        // The limit is checked only when ticking; unticking always goes through. With a limit of 3
        // and three contacts ticked, a tap on a fourth returns with no change and no callback.
        if (!contact.isSelected()) {
            int selected = 0;
            for (ContactInfo c : allContacts) {
                if (c.isSelected()) {
                    selected++;
                }
            }
            if (selected >= selectLimit) {
                return;
            }
        }
        contact.setSelected(!contact.isSelected());
        notifyDataSetChanged();
        if (onContactSelectListener != null) {
            // The reported position is in the shown list, which may be a filtered one, not in
            // allContacts.
            onContactSelectListener.onSelectChanged(position, contact.isSelected());
        }
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so ids shift whenever updateList changes the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ContactCell cell = convertView instanceof ContactCell ? (ContactCell) convertView : new ContactCell(activity);
        ContactInfo contact = contacts.get(position);
        cell.getTvName().setText(contact.getName());
        cell.getIvSelect().setImageResource(contact.isSelected() ? R.mipmap.ic_tick : R.mipmap.ic_no_tick);
        cell.getRlContainer().setOnClickListener(v -> toggle(position));
        return cell;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        ContactHeaderCell header = convertView instanceof ContactHeaderCell ? (ContactHeaderCell) convertView : new ContactHeaderCell(activity);
        header.getTvHeader().setText(letterOf(contacts.get(position)));
        return header;
    }

    @Override
    public long getHeaderId(int position) {
        // The id is the character code of the upper-cased first letter, e.g. 'B' gives 66, so
        // contacts under the same letter share one header.
        return letterOf(contacts.get(position)).charAt(0);
    }
}
