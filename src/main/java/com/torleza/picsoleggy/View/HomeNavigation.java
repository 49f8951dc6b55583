/*
 * Hosts the app's main drawer screen. onCreate inflates the layout, fills the drawer header and
 * update banner, and starts a background Firebase sign-in. It then wires the Navigation component
 * to the drawer menu and checks the stored login, creating the launcher shortcut or sending the
 * user to LoginActivity. Last, it opens the screen picked by a notification extra or by one-shot
 * AppConstants flags. Menu items found in initMenuId get listeners in initlistner, so that order
 * is needed. Logout and product sync each go through a Yes/No dialog whose two buttons share one
 * handler.
 */
package com.torleza.picsoleggy.View;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.ValueEventListener;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.View.ui.Communication.Communication_Activity;
import com.torleza.picsoleggy.View.ui.Login.LoginActivity;
import com.torleza.picsoleggy.View.ui.PrivacyPolicy.PrivacyPolicyActivity;
import com.torleza.picsoleggy.utils.AppConstants;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.Logger;
import com.torleza.picsoleggy.utils.LogUserActivityTagging;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;

import java.util.Arrays;

public class HomeNavigation extends AppCompatActivity {
    public DrawerLayout drawer;
    public Toolbar toolbar;
    public TextView txt_version, tx_labname, tv_LaterAppUpdate;
    /**
     * These menu items stay null until initMenuId finds them in the drawer menu, and initlistner
     * dereferences them.
     */
    public MenuItem logoutItem, NavChat, nav_comm, nav_sync, nav_privacy_policy;

    /**
     * Numeric screen code read from the NotificationScreenID extra; 0 means no code was given and
     * the home item is triggered.
     */
    private int Screen_category;
    private AppBarConfiguration mAppBarConfiguration;
    private AppPreferenceManager appPreferenceManager;
    /**
     * Holds the ChattingWithUserID extra when a notification supplies one, and stays empty
     * otherwise.
     */
    private String ChattingWithUserID = "";
    private ValueEventListener mValueEventListener;
    /**
     * Unread chat count for the toolbar badge; onCreateOptionsMenu hides the badge when the count
     * is 0 or less.
     */
    private int unread_ChatmsgCountMain = 0;
    public RelativeLayout rel_AppUpdate;
    /**
     * Editor on the private Spotlight preferences file; Init creates it and the logout handler
     * clears it.
     */
    public SharedPreferences.Editor editsharedspotlight;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Order matters: the drawer must exist before initMenuId passes it to the
        // AppBarConfiguration, and the menu items must be found before initlistner attaches to
        // them. An exception anywhere prints its trace and skips the remaining steps.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_home);
            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            drawer = findViewById(R.id.drawer_layout);
            ImageView imgcompanylogo = findViewById(R.id.img_logo);

            NavigationView navigationView =
                    findViewById(R.id.nav_view);
            Init(navigationView);
            // Sign-in is asynchronous, so setup carries on without waiting for its result.
            LoginInFirebaseAndProceed();

            // If setup inside initMenuId throws, it returns null, and the exception this causes in
            // NavigateScreens is caught by the surrounding try.
            Menu menu = initMenuId(navigationView);
            // When no login response is stored, Shortcut finishes this activity and starts
            // LoginActivity; the remaining steps still run before the activity closes.
            Shortcut();

            NavigateScreens(menu);

            initlistner();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initlistner() {
        // Each menu listener returns false, so the menu's normal handling of the click still goes
        // ahead.
        nav_privacy_policy.setOnMenuItemClickListener(item -> {
            startActivity(new Intent(HomeNavigation.this, PrivacyPolicyActivity.class));
            drawer.closeDrawers();
            return false;
        });
        nav_sync.setOnMenuItemClickListener(item -> {
            // One listener serves both buttons; syncProductsDialogClick tells them apart by its
            // which argument.
            DialogInterface.OnClickListener dialogClickListener = this::syncProductsDialogClick;
            AlertDialog.Builder builder = new AlertDialog.Builder(HomeNavigation.this);
            builder.setMessage("Do you want to Sync Products?").setPositiveButton("Yes", dialogClickListener)
                    .setNegativeButton("No", dialogClickListener).show();
            return false;
        });
        nav_comm.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                startActivity(new Intent(HomeNavigation.this, Communication_Activity.class));
                drawer.closeDrawers();
                return false;
            }
        });
        // The chat and communication items both open Communication_Activity and close the drawer.
        NavChat.setOnMenuItemClickListener(item -> {
            startActivity(new Intent(HomeNavigation.this, Communication_Activity.class));
            drawer.closeDrawers();
            return false;
        });


        logoutItem.setOnMenuItemClickListener(item -> {

            DialogInterface.OnClickListener dialogClickListener = this::logoutDialogClick;


            AlertDialog.Builder builder = new AlertDialog.Builder(HomeNavigation.this);
            builder.setMessage("Do you want to logout from app?").setPositiveButton("Yes", dialogClickListener)
                    .setNegativeButton("No", dialogClickListener).show();

            return false;
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.comm_menu, menu);


            MenuItem chat = menu.findItem(R.id.chat);
            // Giving the chat item a custom action view sends taps to that view rather than to
            // onOptionsItemSelected, so the panel gets its own click listener below.
            MenuItemCompat.setActionView(chat, R.layout.counter_menuitem_layout);
            RelativeLayout commCountPanel = (RelativeLayout) MenuItemCompat.getActionView(chat);

            RelativeLayout counterPanel = findViewById(R.id.counterPanel);
            TextView count = commCountPanel.findViewById(R.id.count);
            // Example: a count of 3 shows "3" on a visible badge, while a count of 0 sets "0" and
            // hides the badge.
            if (unread_ChatmsgCountMain > 0) {
                Global.setTextview(count, unread_ChatmsgCountMain + "");
                count.setVisibility(View.VISIBLE);
            } else {
                Global.setTextview(count, "0");
                count.setVisibility(View.GONE);
            }

            commCountPanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(HomeNavigation.this, Communication_Activity.class));
                    drawer.closeDrawers();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returning true lets the menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Opens communication and consumes the event; any other item falls through to the base
            // class.
            if (item.getItemId() == R.id.chat) {
                startActivity(new Intent(HomeNavigation.this, Communication_Activity.class));
                return true;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // For the top-level destinations listed in mAppBarConfiguration, NavigationUI opens the
        // drawer instead of going up; the base class handles whatever NavigationUI does not.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionCheck asks through this activity: the screen on show takes the answer.
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        if (shown != null) shown.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // The title is cleared on every back press, even one that only closes the drawer.
        toolbar.setTitle("");


        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();

        }
    }

    // Creates the home screen shortcut
    @TargetApi(Build.VERSION_CODES.N_MR1)
    private void createShorcut() {
        // Builds one dynamic launcher shortcut with the id shortcut1, which relaunches this
        // activity with ACTION_VIEW. setDynamicShortcuts replaces any existing dynamic set instead
        // of adding to it.
        try {

            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);


            Intent intent = new Intent(getApplicationContext(), HomeNavigation.class);
            intent.setAction(Intent.ACTION_VIEW);

            // The helper calls nest around the builder. setShortLabelHome runs after the
            // setShortLabel(app_name) call, so "Home" overwrites the app name as the short label.
            // The long label, disabled message and icon are added around it.
            ShortcutInfo shortcut = ShortcutHelper.setDisabledLoginMessage(ShortcutHelper.setShortLabelHome(ShortcutHelper.setLongLabelHome(ShortcutHelper.newShortcutBuilder(HomeNavigation.this)
                    .setIntent(intent)
                    .setShortLabel(getString(R.string.app_name))))).setIcon(Icon.createWithResource(HomeNavigation.this, R.drawable.home_col))
                    .build();

            ShortcutHelper.setDynamicShortcuts(shortcutManager, Arrays.asList(shortcut));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void Init(NavigationView navigationView) {
        try {
            View headerView = navigationView.getHeaderView(0);
            // The preference manager created here is used by Shortcut and both dialog handlers, so
            // Init must run before them.
            appPreferenceManager = new AppPreferenceManager(HomeNavigation.this);
            txt_version = findViewById(R.id.txt_version);
            TextView tx_name = headerView.findViewById(R.id.tx_name);
            tx_labname = headerView.findViewById(R.id.tx_labname);
            editsharedspotlight = getSharedPreferences("Spotlight", Context.MODE_PRIVATE).edit();


            rel_AppUpdate = findViewById(R.id.rel_AppUpdate);
            LinearLayout lin_downloadbtns = findViewById(R.id.lin_downloadbtns);
            LinearLayout lin_Appdownloadprogress = findViewById(R.id.lin_Appdownloadprogress);
            TextView tv_AppUpdateheader = findViewById(R.id.tv_AppUpdateheader);
            TextView tv_AppUpdateMsg = findViewById(R.id.tv_AppUpdateMsg);
            tv_LaterAppUpdate = findViewById(R.id.tv_LaterAppUpdate);
            TextView tv_DownloadApp = findViewById(R.id.tv_DownloadApp);


            // Tapping Later hides the update banner and records that choice in a static flag.
            tv_LaterAppUpdate.setOnClickListener(this::hideAppUpdateBanner);
            // The inner catch handles only a missing package entry. Any other exception while
            // reading the lab name skips the version label and reaches the outer catch.
            try {
                Global.setTextview(tx_labname, appPreferenceManager.getLoginResponseModel().getLABNAME());
                String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                Global.setTextview(txt_version, "Version: " + version);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private Menu initMenuId(NavigationView navigationView) {
        Menu menu = null;
        try {
            // The destinations listed here count as top-level, so they show the drawer icon
            // instead of an up arrow.
            mAppBarConfiguration = new AppBarConfiguration.Builder(
                    R.id.nav_home, R.id.nav_entered, R.id.nav_profile, R.id.nav_ratecal, R.id.nav_payment, R.id.nav_accredations, R.id.nav_productartwork, R.id.nav_digtal, R.id.nav_report, R.id.nav_faq, R.id.nav_lead,
                    R.id.nav_pickups, R.id.nav_ordermaterial, R.id.nav_testknowledge, R.id.nav_feedback)
                    .setDrawerLayout(drawer)
                    .build();
            NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
            NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
            // Drawer items whose ids match nav graph destinations navigate through the
            // NavController. The items looked up below get their own listeners in initlistner.
            NavigationUI.setupWithNavController(navigationView, navController);
            menu = navigationView.getMenu();
            logoutItem = menu.findItem(R.id.nav_logout);
            NavChat = menu.findItem(R.id.nav_chat);
            nav_comm = menu.findItem(R.id.nav_comm);
            nav_sync = menu.findItem(R.id.nav_sync);
            nav_privacy_policy = menu.findItem(R.id.nav_privacy_policy);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return menu;
    }

    private void hideAppUpdateBanner(View v) {
        // The flag is static, so it outlives this activity instance within the process.
        AppConstants.isTohideAppUpdateonHomeScreen = true;
        rel_AppUpdate.setVisibility(View.GONE);
    }

    // Method for Shortcuts
    private void Shortcut() {
        try {
            // A stored login response counts as signed in. Without one, the shortcut is removed, a
            // toast is shown, and the user is sent to LoginActivity.
            if (appPreferenceManager.getLoginResponseModel() != null) {

                // The ShortcutManager API needs API level 25 (N_MR1).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    createShorcut();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    removeShorcuts();
                }
            } else {
                Global.ShowToast(HomeNavigation.this, "Login to Open", 1);
                removeShorcuts();
                HomeNavigation.this.finish();
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Navigation
    private void NavigateScreens(Menu menu) {
        /** Independent Navigation screen from Notification */


        if (getIntent().hasExtra("NotificationScreenID")) {
            // A missing extra reads as 0. performIdentifierAction triggers the drawer item as if
            // tapped. Codes 1 to 4 open nav_entered, nav_profile, nav_ratecal and
            // nav_productartwork, and 7 and 8 open nav_report and nav_ordermaterial.
            Screen_category = getIntent().getIntExtra("NotificationScreenID", 0);
            if (getIntent().hasExtra("ChattingWithUserID")) {
                ChattingWithUserID = getIntent().getStringExtra("ChattingWithUserID");
            }
            // Both 0 and any unmatched code fall back to nav_home.
            if (Screen_category != 0) {
                if (Screen_category == 1) {
                    menu.performIdentifierAction(R.id.nav_entered, 0);
                } else if (Screen_category == 2) {
                    menu.performIdentifierAction(R.id.nav_profile, 0);
                } else if (Screen_category == 3) {
                    menu.performIdentifierAction(R.id.nav_ratecal, 0);
                } else if (Screen_category == 4) {
                    menu.performIdentifierAction(R.id.nav_productartwork, 0);
                } else if (Screen_category == 6) {
                    // no screen is opened for this category
                }else if (Screen_category == 7) {
                    menu.performIdentifierAction(R.id.nav_report, 0);
                }
                else if (Screen_category == 8) {
                    menu.performIdentifierAction(R.id.nav_ordermaterial, 0);
                }
                else if (Screen_category == 9) {
                    // Codes 9 to 11 open nav_home, nav_bill and nav_testknowledge, and each also
                    // sets OpenLiveTrackingScreen.
                    menu.performIdentifierAction(R.id.nav_home, 0);
                    AppConstants.OpenLiveTrackingScreen = true;
                }
                else if (Screen_category == 10) {
                    menu.performIdentifierAction(R.id.nav_bill, 0);
                    AppConstants.OpenLiveTrackingScreen = true;
                }
                else if (Screen_category == 11) {
                    menu.performIdentifierAction(R.id.nav_testknowledge, 0);
                    AppConstants.OpenLiveTrackingScreen = true;
                }

                else {
                    menu.performIdentifierAction(R.id.nav_home, 0);
                }
            } else {
                menu.performIdentifierAction(R.id.nav_home, 0);
            }
        } else {
            // With no notification extra, static one-shot flags choose the screen, checked in
            // order: order material, profile, setfeedback, gotofeedback, lead, then nav_digtal.
            // Each flag is reset to 0 before navigating, so it fires once. If no flag is set, no
            // item is triggered.
            if (AppConstants.setorder == 1) {
                AppConstants.setorder = 0;
                menu.performIdentifierAction(R.id.nav_ordermaterial, 0);
            }
            else {
                if (AppConstants.setprofile == 1) {
                    AppConstants.setprofile = 0;
                    menu.performIdentifierAction(R.id.nav_profile, 0);
                } else if (AppConstants.setfeedback == 1) {
                    AppConstants.setfeedback = 0;
                    menu.performIdentifierAction(R.id.nav_feedback, 0);
                } else if (AppConstants.gotofeedback == 1) {
                    AppConstants.gotofeedback = 0;
                    menu.performIdentifierAction(R.id.nav_feedback, 0);
                } else if (AppConstants.setlead == 1) {
                    AppConstants.setlead = 0;
                    menu.performIdentifierAction(R.id.nav_lead, 0);
                } else if (AppConstants.sethandbill == 1) {
                    AppConstants.sethandbill = 0;
                    menu.performIdentifierAction(R.id.nav_digtal, 0);
                }
            }
        }
    }

    // Removes the shorcuts
    @TargetApi(Build.VERSION_CODES.N_MR1)
    private void removeShorcuts() {
        // Disables the shortcut1 id used by createShorcut, so pinned copies show the "Login to
        // open" message, and then clears all dynamic shortcuts.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
                shortcutManager.disableShortcuts(Arrays.asList("shortcut1"));
                shortcutManager.removeAllDynamicShortcuts();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void trackUserActivity() {
        try {
            // Only the constructor is called for the LOGOUT event, and the object is not kept.
            new LogUserActivityTagging(HomeNavigation.this, "LOGOUT", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void LoginInFirebaseAndProceed() {
        // Signs in with an email and password read from string resources. The outcome is only
        // logged, and nothing else waits on it.
        try {
            String email = this.getString(R.string.firebase_email);
            String password = this.getString(R.string.firebase_password);

            FirebaseAuth auth = FirebaseAuth.getInstance();
            auth.signInWithEmailAndPassword(email, password).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(Task<AuthResult> task) {
                    if (task.isSuccessful()) {
                        FirebaseUser user = auth.getCurrentUser();
                        Logger.debug("firebase auth success  (Auth UID) :" + user.getUid());
                    } else {
                        Logger.debug("firebase auth failed");
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called for both dialog buttons. Yes logs the event, clears the login flag and all
     * preferences, and wipes the Spotlight file. It then opens LoginActivity and finishes this
     * screen, so Back does not return here.
     */
    private void logoutDialogClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                trackUserActivity();
                appPreferenceManager.setIsLogin(false);
                appPreferenceManager.clearAllPreferences();

                editsharedspotlight.clear();
                editsharedspotlight.remove("Spotlight");
                // commit writes synchronously, so the cleared Spotlight file is saved before
                // LoginActivity starts.
                editsharedspotlight.commit();

                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
                finish();
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;
        }
    }


    /**
     * Yes sets the cached tests profile to null and then relaunches this activity with the
     * clear-top and clear-task flags, so the new instance finds no cached value.
     */
    private void syncProductsDialogClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                appPreferenceManager.setTestsProfilePOPProfile(null);
                Intent intent = new Intent(HomeNavigation.this, HomeNavigation.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;
        }
    }


}
