// Stand-in for Firebase Authentication's phone sign-in, which can't be had here; the real service texts a
// one-time code to the number and signs in whoever enters it. This one makes a random code per send, writes
// it to the log (tag FirebaseStandIn) where the SMS would arrive, and accepts only the latest code of an id.
package com.google.firebase.auth

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

// verification id -> (phone number, code)
private val pending = ConcurrentHashMap<String, Pair<String, String>>()
private val random = SecureRandom()

class FirebaseAuthInvalidCredentialsException(message: String) : FirebaseException(message)

class FirebaseUser(val uid: String)

class AuthResult(val user: FirebaseUser?)

class PhoneAuthCredential internal constructor(internal val verificationId: String, val smsCode: String?)

class FirebaseAuth private constructor() {
    fun signInWithCredential(credential: PhoneAuthCredential): Task<AuthResult> {
        // Codes here never expire, while Firebase rejects an expired code with a session-expired
        // error.
        val number = pending[credential.verificationId]?.takeIf { it.second == credential.smsCode }?.first
            ?: return Tasks.forException(FirebaseAuthInvalidCredentialsException("The verification code is invalid."))
        return Tasks.forResult(AuthResult(FirebaseUser(UUID.nameUUIDFromBytes(number.toByteArray()).toString())))
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}

class PhoneAuthOptions internal constructor(
    internal val phoneNumber: String,
    internal val callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks
) {
    class Builder internal constructor() {
        private lateinit var phoneNumber: String
        private lateinit var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks

        fun setPhoneNumber(phoneNumber: String) = apply { this.phoneNumber = phoneNumber }
        /**
         * Timeout and activity are ignored in this stub, unlike Firebase, which waits up to the
         * timeout for SMS auto-retrieval and shows reCAPTCHA in the activity.
         */
        fun setTimeout(timeout: Long, unit: TimeUnit) = this
        fun setActivity(activity: Activity) = this
        fun setCallbacks(callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks) =
            apply { this.callbacks = callbacks }
        fun setForceResendingToken(token: PhoneAuthProvider.ForceResendingToken) = this
        fun build() = PhoneAuthOptions(phoneNumber, callbacks)
    }

    companion object {
        @JvmStatic
        fun newBuilder(auth: FirebaseAuth) = Builder()
    }
}

class PhoneAuthProvider private constructor() {
    class ForceResendingToken internal constructor()

    abstract class OnVerificationStateChangedCallbacks {
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)
        abstract fun onVerificationFailed(e: FirebaseException)
        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}
    }

    companion object {
        @JvmStatic
        fun verifyPhoneNumber(options: PhoneAuthOptions) {
            val number = options.phoneNumber
            val main = Handler(Looper.getMainLooper())
            // Only +91 followed by ten digits passes here, while Firebase accepts E.164 numbers of
            // other countries too; this stub also never calls onVerificationCompleted.
            if (!number.matches(Regex("\\+91\\d{10}"))) {
                main.post { options.callbacks.onVerificationFailed(FirebaseException("Invalid phone number $number")) }
                return
            }
            val id = UUID.randomUUID().toString()
            val code = random.nextInt(1_000_000).toString().padStart(6, '0')
            pending.values.removeAll { it.first == number }
            pending[id] = number to code
            Log.i("FirebaseStandIn", "SMS to $number: verification code $code")
            main.post { options.callbacks.onCodeSent(id, ForceResendingToken()) }
        }

        @JvmStatic
        fun getCredential(verificationId: String, code: String) = PhoneAuthCredential(verificationId, code)
    }
}
