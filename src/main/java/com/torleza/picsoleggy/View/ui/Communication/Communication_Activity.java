/*
 * Opens a chat with the fixed id Constants.TORLEZA_BDN_ADMIN_ID by placing ChatFragment straight
 * into the window's root content frame, so no layout of its own is inflated.
 */
package com.torleza.picsoleggy.View.ui.Communication;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torleza.picsoleggy.View.ui.Chat.ChatScreen.ChatFragment;
import com.torleza.picsoleggy.utils.Constants;

/**
 * The chat with the back office: hosts ChatFragment for the back-office user.
 */
public class Communication_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after rotation the fragment manager restores the existing
        // ChatFragment, and replacing it would throw away its state.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putString("user", Constants.TORLEZA_BDN_ADMIN_ID);
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, ChatFragment.newInstance(bundle))
                    .commit();
        }
    }
}
