/*
 * Collects a username and phone number, checks them when the login button is tapped, and passes
 * them to the OTP verification screen through the navigation controller. The click listener set up
 * in onViewCreated hides the keyboard and runs the checks, which either show a warning or build a
 * bundle and navigate. No network call happens here. The view binding lives only between
 * onCreateView and onDestroyView.
 */
package com.raldevex.cmfri.survey.ui.fragment.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.raldevex.cmfri.survey.R
import com.raldevex.cmfri.survey.databinding.FragmentLoginBinding
import com.raldevex.cmfri.survey.utils.hideSoftKeyboard
import com.raldevex.cmfri.survey.utils.showWarning

class LoginFragment : Fragment() {

    /**
     * Holds view references only while the view exists, and is cleared in onDestroyView.
     */
    private var binding: FragmentLoginBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleEvents()
    }

    private fun handleEvents() {
        binding?.btLogin?.setOnClickListener {
            it.hideSoftKeyboard()
            startLoginApi()
        }
    }

    private fun startLoginApi() {
        val username: String? = binding?.etUsername?.text?.toString()
        val phoneNumber: String? = binding?.etPhoneNumber?.text?.toString()

        if (username.isNullOrBlank())
            showWarning("Please enter username")
        else {
            // A null value or any length other than 10 fails, so a 9-character entry shows the
            // warning; only the character count is compared.
            if (phoneNumber?.length != 10) {
                showWarning("Please enter a valid phone number")
            } else {
                loginUser(username, phoneNumber)
            }
        }
    }

    private fun loginUser(username: String, phoneNumber: String) {
        // The receiving screen gets the values under these exact keys.
        val bundle = bundleOf(
            "username" to username,
            "phone_number" to phoneNumber
        )
        findNavController().navigate(
            R.id.action_loginFragment_to_otpVerificationFragment,
            bundle
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
