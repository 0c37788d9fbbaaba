package com.renrovo.hjsh.android.mvp.view.utlis

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 定位权限检查
 *
 * check(activity, showTip, callback): with the location permission granted the callback runs at
 * once. Without it the permission is asked for; with showTip a dialog first says why, and when
 * the system no longer shows its own prompt (denied for good) it opens the app's settings page
 * with request code [REQUEST_CODE_SETTINGS] (MainActivity checks again in onActivityResult).
 * From a FragmentActivity the callback also runs once the user grants the permission.
 */
object LocationPermissionUtil {

    /** Request code of the app settings page opened for the permission. */
    const val REQUEST_CODE_SETTINGS = 1

    /** Request code of the system permission prompt. */
    const val REQUEST_CODE_PERMISSION = 0x10C

    private const val FRAGMENT_TAG = "LocationPermissionUtil"

    private val PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /** Whether coarse or fine location may be used. */
    fun haveLocationPermission(context: Context?): Boolean {
        if (context == null) return false
        return PERMISSIONS.any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun check(activity: Activity?, showTip: Boolean, callback: Runnable?) {
        if (activity == null || activity.isFinishing) return
        if (haveLocationPermission(activity)) {
            callback?.run()
            return
        }
        if (!showTip) {
            request(activity, callback)
            return
        }
        val deniedForGood = asked && PERMISSIONS.none {
            ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }
        AlertDialog.Builder(activity)
            .setTitle("定位权限")
            .setMessage(
                if (deniedForGood) "定位权限已被拒绝，请在设置中开启定位权限，以便为您推荐附近的商家和服务。"
                else "需要获取您的位置信息，以便为您推荐附近的商家和服务。"
            )
            .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(if (deniedForGood) "去设置" else "允许") { dialog, _ ->
                dialog.dismiss()
                if (deniedForGood) openSettings(activity) else request(activity, callback)
            }
            .show()
    }

    /** Set once the system prompt has been asked for, to tell "never asked" from "denied for good". */
    private var asked = false

    private fun request(activity: Activity, callback: Runnable?) {
        asked = true
        if (activity is FragmentActivity && !activity.supportFragmentManager.isStateSaved) {
            val manager = activity.supportFragmentManager
            val old = manager.findFragmentByTag(FRAGMENT_TAG)
            if (old != null) {
                manager.beginTransaction().remove(old).commitNowAllowingStateLoss()
            }
            val fragment = PermissionFragment()
            fragment.callback = callback
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss()
            fragment.ask()
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE_PERMISSION)
        }
    }

    private fun openSettings(activity: Activity) {
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", activity.packageName, null)
            activity.startActivityForResult(intent, REQUEST_CODE_SETTINGS)
        } catch (e: Exception) {
            activity.startActivityForResult(Intent(Settings.ACTION_SETTINGS), REQUEST_CODE_SETTINGS)
        }
    }

    /**
     * Headless fragment that asks for the permission and runs the callback when it is granted.
     */
    class PermissionFragment : Fragment() {
        var callback: Runnable? = null

        @Suppress("DEPRECATION")
        fun ask() {
            requestPermissions(PERMISSIONS, REQUEST_CODE_PERMISSION)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(
            requestCode: Int, permissions: Array<out String>, grantResults: IntArray
        ) {
            @Suppress("DEPRECATION")
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            if (requestCode != REQUEST_CODE_PERMISSION) return
            val granted = grantResults.any { it == PackageManager.PERMISSION_GRANTED }
            val run = callback
            callback = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            if (granted) run?.run()
        }
    }
}
