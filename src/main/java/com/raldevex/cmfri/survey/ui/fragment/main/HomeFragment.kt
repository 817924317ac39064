/*
 * Landing screen after login: it greets the current user and opens the turbidity calculator, help
 * and about screens through navigation actions. Logout first asks for confirmation in a dialog,
 * then clears the session through UserManager and navigates to the login screen.
 */
package com.raldevex.cmfri.survey.ui.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.raldevex.cmfri.survey.R
import com.raldevex.cmfri.survey.databinding.FragmentHomeBinding
import com.raldevex.cmfri.survey.utils.UserManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment() {

    private var binding: FragmentHomeBinding? = null
    /**
     * Lazy because requireContext only works once the fragment is attached, and the first use is
     * in initView.
     */
    private val um by lazy { UserManager(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        handleEvents()
    }

    private fun initView() {
        // Falls back to an empty name when no user is stored, which leaves just "Welcome ".
        binding?.tvUserName?.text = "Welcome " + (um.currentUser?.name ?: "")
    }

    private fun handleEvents() {
        binding?.llTurbidityCalculator?.setOnClickListener {
            findNavController().navigate(R.id.action_homeFragment_to_turbidityFragment)
        }

        binding?.llHelp?.setOnClickListener {
            findNavController().navigate(R.id.action_homeFragment_to_helpFragment)
        }

        binding?.llAbout?.setOnClickListener {
            findNavController().navigate(R.id.action_homeFragment_to_aboutFragment)
        }

        binding?.btLogout?.setOnClickListener {
            showLogoutDialog()
        }
    }

    private fun showLogoutDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Logout")
            .setMessage("Are you sure want to logout?")
            .setPositiveButton("logout") { dialog, _ ->
                dialog.dismiss()
                // Runs only from the positive button, after the dialog has been dismissed.
                logout()
            }.setNegativeButton("cancel") { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    private fun logout() {
        // Clears the stored session through UserManager, then leaves through the home-to-login
        // action.
        um.logout()
        findNavController().navigate(R.id.action_homeFragment_to_loginFragment)
    }
}
