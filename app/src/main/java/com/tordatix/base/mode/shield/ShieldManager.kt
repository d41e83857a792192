/*
 * Allows ads only if every registered shield allows them. Shields are asked in insertion order,
 * and the loop stops at the first refusal.
 */
package com.tordatix.base.mode.shield

class ShieldManager {
    companion object {
        fun isCanAd(): Boolean {
            for (item in set) {
                if (!item.isCanAd()){
                    return false
                }
            }
            return true
        }

        /**
         * mutableSetOf keeps insertion order, so the package check runs first and a refusal there
         * skips the emulator probes.
         */
        private val set = mutableSetOf<OnShieldingListener>(ScreenShield(), EmulatorShield())
    }
}
