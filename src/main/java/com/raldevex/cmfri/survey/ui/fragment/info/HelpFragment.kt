/*
 * Static help screen: inflates fragment_help, makes the back icon navigate up and releases the
 * binding when the view is destroyed.
 */
package com.raldevex.cmfri.survey.ui.fragment.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.raldevex.cmfri.survey.databinding.FragmentHelpBinding

/**
 * The help text is set by the layout (@string/help_text); only back needs wiring.
 */
class HelpFragment : Fragment() {

    private var binding: FragmentHelpBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHelpBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.ivBack?.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to a destroyed view; the ?. calls above rely
        // on this.
        binding = null
    }
}
