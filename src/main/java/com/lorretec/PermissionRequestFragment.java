/*
 * The result code is ignored: the answer passed to the listener is a fresh FloatPermissionChecker
 * check, and the fragment then removes itself.
 */
package com.lorretec;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

/** A headless fragment that asks for the overlay permission and hands the answer to resultListener. */
public class PermissionRequestFragment extends Fragment {
    private static final int REQUEST_CODE = 199;
    /**
     * Static, so it must be set before the fragment is added; it is read only when the settings
     * screen returns.
     */
    public static ResultListener resultListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getActivity().getPackageName())), REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            resultListener.permissionResult(FloatPermissionChecker.hasPermission(getActivity()));
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    public interface ResultListener {
        void permissionResult(boolean granted);
    }
}
