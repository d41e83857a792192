/*
 * Signs a device login request and applies its result. A random six-character code is sent
 * together with a secret made by hashing the device id, the salts and that code twice with MD5.
 * loginWithCode posts both values and parses the response on the IO dispatcher. On code 200 it
 * either stores only the token or passes the whole bean to UserInfoUtil.login. The companion
 * helpers keep no state, and getSecretWithQQ builds the same kind of secret from an openid in
 * place of the device id.
 */
package com.tordatix.base.utils

import com.tordatix.base.bean.user.login.UserLoginBean
import com.tordatix.base.constant.CommonRequestConstant
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.core.request.getCoreService
import com.tordatix.core.request.execute
import com.tordatix.http.HttpManager
import com.tordatix.http.HttpUtils
import com.tordatix.http.request.addParam
import com.tordatix.utils.getDeviceId
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.random.Random

class LoginWithCodeUtil {

    companion object {

        const val salt1 = "SALT1_PLACEHOLDER"
        const val salt2 = "SALT2_PLACEHOLDER"

        /**
         * Returns the lowercase hex MD5 of the string's default-charset bytes, or an empty string
         * when no MD5 provider is found.
         */
        private fun getMD5(str: String): String {
            var digest: MessageDigest? = null
            try {
                digest = MessageDigest.getInstance("MD5")
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            digest?.update(str.toByteArray())
            val bytes = digest?.digest()
            return if (bytes != null) {
                // Signum 1 keeps the digest positive, but toString(16) drops leading zeros, so a
                // digest starting with byte 0x0a yields only 31 characters before padding.
                var hashtext = BigInteger(1, bytes).toString(16)
                // Now we need to zero pad it if you actually want the full 32 chars.
                while (hashtext.length < 32) {
                    hashtext = "0$hashtext"
                }
                hashtext
            } else {
                ""
            }
        }

        fun generateRandomString(): String {
            val charPool = ('A'..'Z') + ('0'..'9')
            // Six independent picks from 36 characters allow repeats, giving 36^6, about 2.18
            // billion, possible codes.
            val randomStringIndexes = List(6) { Random.nextInt(0, charPool.size) }
            return randomStringIndexes.map(charPool::get).joinToString("")
        }

        fun getSecret(random: String): String {
            // The secret is MD5(MD5(deviceId + salt1 + random) + salt2), so the same random always
            // yields the same secret on one device.
            return getMD5(getMD5(getDeviceId() + salt1 + random) + salt2)
        }

        fun getSecretWithQQ(random: String, openid: String): String {
            return getMD5(getMD5(openid + salt1 + random) + salt2)
        }
    }

    suspend fun loginWithCode(
        isSetToken: Boolean = false,
        success: ((UserLoginBean) -> Unit)? = null,
        fail: (Throwable) -> Unit
    ) {
        val random = generateRandomString()
        // The random sent here must be the same value hashed into the secret.
        val call = HttpUtils.post(CommonRequestConstant.URL_DEVICE_LOGIN)
            .addParam("type", "android")
            .addParam("random", random)
            .addParam("secret", getSecret(random))
        runCatching {
            withContext(Dispatchers.IO) {
                val deferred = async {
                    val body: ResponseBody = call.execute(getCoreService()).body()
                        ?: throw Throwable("request body is null")
                    if (UserLoginBean::class.java.name == String::class.java.name) {
                        body.string() as UserLoginBean
                    } else {
                        HttpManager.gson.fromJson<UserLoginBean>(
                            body.string(),
                            object : TypeToken<UserLoginBean>() {}.type
                        )
                    }
                }
                // The deferred is stored on the call before awaiting, so it is already set while
                // the request is running.
                call.deferred = deferred
                deferred.await()
            }
        }.onSuccess {
            // A parsed response with any other code is turned into a failure carrying that code.
            if (it.code == 200) {
                if (isSetToken) {
                    // When data is absent, the token is set to null.
                    CommonUserVM.userToken.value = it.data?.token
                } else {
                    UserInfoUtil.login(it)
                }
                // success runs only after the token or user state has been updated.
                success?.invoke(it)
            } else {
                fail(Throwable("code is ${it.code}"))
            }
        }.onFailure {
            fail(it)
        }
    }
}
