/*
 * Inflates the intro layout and wires two buttons: back hands off to the activity's back handling,
 * and next adds a new VaccinationRecordFragment into fragment_container through BaseFragment's
 * addFragment, tagged with that class's name.
 */
package com.calnevia.international.pure360.ui.account.profile.vaccination

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnevia.international.pure360.R
import com.calnevia.international.pure360.fragment.BaseFragment

/**
 * Tells the member what the vaccination record is for and leads on to the record itself.
 */
class VaccinationIntroFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_vaccination_intro, container, false)!!
        view.findViewById<View>(R.id.ibBack)!!.setOnClickListener { requireActivity().onBackPressed() }
        view.findViewById<View>(R.id.btnNext)!!.setOnClickListener {
            addFragment(R.id.fragment_container, VaccinationRecordFragment(), VaccinationRecordFragment::class.java.name)
        }
        return view
    }
}
