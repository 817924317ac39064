/*
 * Signs a user in by phone number and then registers them. On view creation it asks Firebase to
 * text a code to the number passed in the arguments. It then signs in with either the code the
 * user types or a credential that Firebase completes on its own. The sign-in uid, together with
 * the name and number from the arguments, goes to the view model's registerUser, and the observed
 * response either stores the user and token and moves on, or shows an error and goes back. The
 * callback object keeps the verification id and resend token from each sent code for the verify
 * and resend handlers, and binding is only touched through safe calls.
 */
package com.raldevex.cmfri.survey.ui.fragment.onboarding

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.raldevex.cmfri.survey.R
import com.raldevex.cmfri.survey.data.model.CurrentUser
import com.raldevex.cmfri.survey.databinding.FragmentOtpVerificationBinding
import com.raldevex.cmfri.survey.ui.viewmodel.OtpVerificationViewModel
import com.raldevex.cmfri.survey.utils.AppErrors
import com.raldevex.cmfri.survey.utils.NetworkState
import com.raldevex.cmfri.survey.utils.UserManager
import com.raldevex.cmfri.survey.utils.hideSoftKeyboard
import com.raldevex.cmfri.survey.utils.logThis
import com.raldevex.cmfri.survey.utils.showAlert
import com.raldevex.cmfri.survey.utils.showError
import com.raldevex.cmfri.survey.utils.showSuccess
import com.raldevex.cmfri.survey.utils.showWarning
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit

@AndroidEntryPoint(Fragment::class)
class OtpVerificationFragment : Hilt_OtpVerificationFragment() {
    /**
     * Null before onCreateView and after onDestroyView, so each UI update here quietly does
     * nothing outside the view's lifetime.
     */
    private var binding: FragmentOtpVerificationBinding? = null
    /**
     * Falls back to an empty name when the argument is absent; read once, then cached.
     */
    private val username by lazy {
        arguments?.getString("username")  ?: ""
    }
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val um by lazy { UserManager(requireContext()) }
    /**
     * Set in registerUser just before the view model call; the observer reads it back to build
     * CurrentUser and treats null or empty as a failed login.
     */
    private var mUserID: String? = null
    private val viewModel: OtpVerificationViewModel by viewModels()
    /**
     * Throws when the argument is missing; the first read is in sendVerificationCode during
     * onViewCreated, so a missing number fails there.
     */
    private val phoneNumber: String by lazy {
        arguments?.getString("phone_number") ?: throw Exception("Phone number is null")
    }
    /**
     * Null until onCodeSent stores an id; startOtpVerification refuses to build a credential while
     * it is null.
     */
    private var storedVerificationId:String?=null
    private var resendToken: PhoneAuthProvider.ForceResendingToken?=null
    private var timer: CountDownTimer? = null
    private val auth = FirebaseAuth.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOtpVerificationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The code request goes out first, while the loader set in sendVerificationCode covers the
        // screen; binding already exists because onCreateView ran before this.
        init()
        initView()
        observeViewModel()
        handleEvents()
    }

    private fun init() {
        sendVerificationCode()
    }

    private fun initView() {
        binding?.apply {
            tvOtpInfo.text = "OTP has been send to\nyou on your mobile number\n$phoneNumber"
        }
    }

    private fun handleEvents() {
        binding?.apply {
            btVerify.setOnClickListener {
                it.hideSoftKeyboard()
                startOtpVerification()
            }
            tvResend.setOnClickListener {
                it.hideSoftKeyboard()
                resendVerificationCode()
            }
        }
    }

    private fun startOtpVerification() {
        val otp = binding?.etOtp?.text?.toString()?.trim()
        // The mutable field is copied into a local so the null check below smart-casts it.
        val storedVerificationId = storedVerificationId
        // The OTP is trimmed, then only its length is checked, for example " 123456 " passes as
        // 123456 while "12345" gets the warning; the digits themselves are not checked here.
        if (otp == null || otp.length != 6 || storedVerificationId == null) {
            showWarning("Please enter a valid OTP")
            return
        }
        val credential = PhoneAuthProvider.getCredential(storedVerificationId, otp)
        verifyOtp(credential)
    }

    private fun startTimer() {
        timer?.cancel()
        // Ticks every 1000 ms over 30000 ms; integer division truncates, so 29,400 ms left shows
        // as 29 seconds.
        timer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding?.apply {
                    tvResend.text = "Resend OTP in ${millisUntilFinished / 1000} seconds"
                }
            }

            override fun onFinish() {
                binding?.apply {
                    tvResend.text = "Resend OTP"
                    enableDisableResend(true)
                }
            }
        }.start()
    }

    /**
     * A disabled link is dimmed to 0.3 alpha, so its state is visible as well as enforced.
     */
    private fun enableDisableResend(b: Boolean) {
        binding?.apply {
            tvResend.isEnabled = b
            tvResend.alpha = if (b) 1f else 0.3f
        }
    }

    private fun verifyOtp(credential: PhoneAuthCredential) {
        binding?.customLoader?.showLoaderWithText(loaderMessage = "Verifying OTP")
        enableDisableUI(false)
        // Registered against the activity, so the Task API drops this listener when the activity
        // stops.
        auth.signInWithCredential(credential)
            .addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    val uid = task.result?.user?.uid
                    if (uid != null) {
                        // The loader stays up on success; registerUser changes its text and the
                        // register observer hides it.
                        registerUser(uid)
                    } else {
                        showError("Couldn't get user id. Login failed")
                    }
                } else {
                    if (task.exception is FirebaseAuthInvalidCredentialsException) {
                        showError("Wrong OTP !", 4000)
                    } else {
                        showError(task.exception?.message ?: "Something went wrong")
                    }
                    // After a failed sign-in the loader goes and both controls come back so the
                    // user can retry or resend.
                    binding?.customLoader?.hideAll()
                    enableDisableUI(true)
                    logThis("signInWithCredential:failure  " + task.exception)
                }
            }
    }

    /**
     * Covers the verify button and the resend link together; only the button's alpha changes, to
     * 0.5 when disabled.
     */
    private fun enableDisableUI(b: Boolean) {
        binding?.apply {
            btVerify.isEnabled = b
            tvResend.isEnabled = b
            btVerify.alpha = if (b) 1f else 0.5f
        }
    }

    private fun registerUser(userID: String) {
        showSuccess("Registering user...")
        binding?.customLoader?.showLoaderWithText(loaderMessage = "User is being registered")
        mUserID = userID
        val fcmToken = ""
        // Manufacturer and model joined by a space, sent as the device name.
        val deviceName = Build.MANUFACTURER + " " + Build.MODEL
        viewModel.registerUser(
            name = username,
            userId = userID,
            phoneNo = phoneNumber,
            deviceType = "android",
            pushToken = fcmToken,
            deviceName = deviceName
        )
    }

    private fun observeViewModel() {
        // Tied to the view lifecycle, so responses arriving after onDestroyView are not delivered
        // here.
        viewModel.registerResponse.observe(viewLifecycleOwner) {
            // The loader is hidden before either branch runs, so both success and failure leave no
            // spinner.
            binding?.customLoader?.hideAll()
            when (it) {
                is NetworkState.Success -> {
                    val accessToken = it.value?.accessToken
                    val userId = mUserID
                    // Both values must be non-empty; either one missing counts as a failed login
                    // and sends the user back.
                    if (accessToken.isNullOrEmpty() || userId.isNullOrEmpty()) {
                        showError(AppErrors.ACCESS_TOKEN)
                        findNavController().navigateUp()
                        return@observe
                    }
                    // The user record and the access token are saved separately to UserManager
                    // before navigating.
                    um.currentUser = CurrentUser(
                        userID = userId,
                        name = username,
                        phoneNumber = phoneNumber,
                        accessToken = accessToken
                    )
                    um.accessToken = accessToken
                    findNavController().navigate(R.id.action_otpVerificationFragment_to_visionTestFragment)
                }

                is NetworkState.Failure -> {
                    // A registration failure returns to the previous screen instead of letting the
                    // user retry here.
                    showError(it.errorMessage)
                    findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * Firebase may call onVerificationCompleted without any typed code (instant verification or
     * SMS auto-retrieval); an SMS code, when the credential carries one, is shown in the field,
     * and the credential signs in either way.
     */
    private val otpCallbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        override fun onVerificationCompleted(credential: PhoneAuthCredential) {
            val otp = credential.smsCode
            if (otp != null) {
                binding?.etOtp?.setText(otp)
            }
            // The sending loader goes first; verifyOtp then shows its own while the sign-in runs.
            binding?.customLoader?.hideAll()
            verifyOtp(credential)
        }

        override fun onVerificationFailed(e: FirebaseException) {
            // Qualified to reach the fragment from inside the callback object; the error stays up
            // for 5000 ms.
            this@OtpVerificationFragment.showError(e.message ?: "Something went wrong", 5000)
            binding?.customLoader?.hideAll()
            // No countdown follows a failed send, so the resend link is enabled again here.
            enableDisableResend(true)
        }

        override fun onCodeSent(
            verificationId: String,
            token: PhoneAuthProvider.ForceResendingToken
        ) {
            super.onCodeSent(verificationId, token)
            // The id and token from the latest send replace earlier ones, so verify and resend
            // always use the newest code.
            storedVerificationId= verificationId
            resendToken=token
            this@OtpVerificationFragment.showAlert("OTP has been sent to your mobile number")
            binding?.customLoader?.hideAll()
            // The countdown text ticks every second from 30 down, and the resend link is enabled
            // again only when it finishes. Each onCodeSent cancels the previous timer.
            startTimer()
        }
    }

    private fun sendVerificationCode() {
        binding?.customLoader?.showLoaderWithText(loaderMessage = "Sending OTP")
        // The stored number has no country code; the Indian prefix is added here
        val options = PhoneAuthOptions.newBuilder(auth)
            .setPhoneNumber("+91$phoneNumber")
            .setTimeout(30L, TimeUnit.SECONDS)
            .setActivity(requireActivity())
            .setCallbacks(otpCallbacks)
            .build()
        // Results arrive through otpCallbacks; the 30-second timeout bounds how long Firebase
        // waits for automatic SMS retrieval.
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    private fun resendVerificationCode() {
        binding?.customLoader?.showLoaderWithText(loaderMessage = "Resending OTP")
        // Without a token from a sent code there is nothing to resend: the loader goes and the
        // resend link is enabled again on this early return.
        enableDisableResend(false)
        val token = resendToken
        if(token==null){
            showWarning("Please wait for the OTP to arrive")
            binding?.customLoader?.hideAll()
            enableDisableResend(true)
            return
        }
        // The same request as the first send, plus the token, which asks Firebase to send the code
        // again for the session it started.
        val options = PhoneAuthOptions.newBuilder(auth)
            .setPhoneNumber("+91$phoneNumber")
            .setTimeout(30L, TimeUnit.SECONDS)
            .setActivity(requireActivity())
            .setCallbacks(otpCallbacks)
            .setForceResendingToken(token)
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown stops with the view, and binding is cleared so that late Firebase
        // callbacks do nothing through the safe calls after the view is gone.
        timer?.cancel()
        // Clearing binding here matches its creation in onCreateView, so a new view gets a fresh
        // binding.
        binding = null
    }
}
