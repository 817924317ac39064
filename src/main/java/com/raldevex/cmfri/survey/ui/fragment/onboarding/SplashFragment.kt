/*
 * Shows a splash screen for two seconds and then sends the user to home, the vision test or login.
 * When the view is created, the stored access token is copied into NetworkModule.apiToken.
 * onResume then treats a non-empty apiToken as logged in and reads the vision-test flag from
 * UserManager to choose between home and the vision test. The window is drawn without layout
 * limits from onCreate until onPause, which clears the flag and makes the system UI visible again.
 */
package com.raldevex.cmfri.survey.ui.fragment.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.raldevex.cmfri.survey.R
import com.raldevex.cmfri.survey.databinding.FragmentSplashBinding
import com.raldevex.cmfri.survey.di.NetworkModule
import com.raldevex.cmfri.survey.utils.UserManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashFragment : Fragment() {

    private var binding: FragmentSplashBinding? = null
    /**
     * Delay in milliseconds before navigating, passed to delay in navigateUser.
     */
    private val splashDelay = 2000L

    /**
     * Created on first use, so it needs the fragment to be attached, since requireContext throws
     * otherwise.
     */
    private val um: UserManager by lazy { UserManager(requireContext()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSplashBinding.inflate(inflater, container, false)
        initApiToken()
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        navigateUser()
    }

    private fun initApiToken() {
        // A null stored token leaves apiToken as it was, so it may still hold a value set
        // elsewhere.
        um.accessToken?.let { NetworkModule.apiToken = it }
    }

    private fun navigateUser() {
        // Both values are read before the wait. The coroutine is tied to the fragment's lifecycle,
        // so it is cancelled if the fragment is destroyed during the delay, and each onResume
        // launches a new one.
        lifecycleScope.launch {
            val isLoggedIn = !NetworkModule.apiToken.isNullOrEmpty()
            val hasDoneVisionTest = um.hasDoneVisionTest
            delay(splashDelay)

            when {
                isLoggedIn -> {
                    // User is logged in, check if vision test is completed
                    if (hasDoneVisionTest) {
                        // Vision test completed, navigate to HomeFragment
                        navigateToHome()
                    } else {
                        // Vision test not completed, navigate to VisionTestFragment
                        navigateToVisionTest()
                    }
                }
                else -> {
                    // User is not logged in, navigate to LoginFragment
                    navigateToLogin()
                }
            }
        }
    }

    private fun navigateToVisionTest() {
        findNavController().navigate(R.id.action_splashFragment_to_visionTestFragment)
    }

    private fun navigateToLogin() {
        findNavController().navigate(R.id.action_splashFragment_to_loginFragment)
    }

    private fun navigateToHome() {
        findNavController().navigate(R.id.action_splashFragment_to_homeFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
