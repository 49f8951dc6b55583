/*
 * Tests chatting with the back office: most tests log in as the lab user, open
 * Communication_Activity, and check both the chat list on screen and what is written under
 * messages/NODE and the users-chats and LeggyC_&_T_Users paths, plus the pushes the test server
 * stored. The @Before resets FirebaseDatabase and keeps a root reference, so each test reads and
 * writes through the same fresh instance the app uses. The helpers open the chat, count and read
 * rows, read a path once, count registered listeners by reflection, send text, and list stored
 * messages. The tests reuse them to cover two-way messages, sending a gallery image, listener
 * lifetime, missing profile data and camera photo orientation.
 */
package com.torleza.picsoleggy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.torleza.picsoleggy.Model.response.Login_reponse_model;
import com.torleza.picsoleggy.View.HomeNavigation;
import com.torleza.picsoleggy.View.ui.Chat.ChatModels.Message;
import com.torleza.picsoleggy.View.ui.Chat.ChatModels.NotificationResponseModel;
import com.torleza.picsoleggy.View.ui.Chat.ViewChatImageAcitivity;
import com.torleza.picsoleggy.View.ui.Communication.Communication_Activity;
import com.torleza.picsoleggy.utils.Constants;
import com.torleza.picsoleggy.utils.ImagePicker;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Chat with the back office. */
public class ChatTest extends AppTestBase {
    /**
     * NODE is "BDNADMIN_LG1001", the admin id and lab id joined by an underscore, and is the key
     * under messages the tests read. ADMIN and LAB are also the receiver and sender uids asserted
     * on stored messages.
     */
    static final String ADMIN = "BDNADMIN", LAB = "LG1001", NODE = ADMIN + "_" + LAB;
    DatabaseReference root;

    @Before
    public void backOffice() {
        // The reset is called before getInstance, so each test takes its root from a freshly reset
        // database rather than one that carries an earlier test's data or listeners.
        FirebaseDatabase.reset();
        root = FirebaseDatabase.getInstance("https://your-project-id.firebaseio.com").getReference();
    }

    /**
     * Runs the given navigation step, takes the Communication_Activity the home screen started,
     * and waits for the list's adapter. The adapter is set only after the activity is up, so
     * without this wait count() and row() could see an empty list.
     */
    private Communication_Activity openChat(Runnable open, HomeNavigation home) {
        open.run();
        Communication_Activity chat = follow(home, Communication_Activity.class);
        waitUntil(() -> ((RecyclerView) chat.findViewById(R.id.chatsRecyclerView)).getAdapter() != null);
        return chat;
    }

    private static int count(Activity chat) {
        RecyclerView rv = chat.findViewById(R.id.chatsRecyclerView);
        // A missing adapter reads as 0 instead of throwing, so waitUntil conditions can poll this
        // from the moment the chat opens.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static String row(Activity chat, int pos) {
        RecyclerView rv = chat.findViewById(R.id.chatsRecyclerView);
        // Rows are created only once the RecyclerView is measured and laid out, here at 1080x1920.
        // Without this, findViewHolderForAdapterPosition returns null and the cast below throws.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return ((TextView) rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.chatTV)).getText().toString();
    }

    /**
     * Reads a path once: it adds a listener, idles the main looper so the callback is delivered,
     * then removes the listener so it never shows up in listeners() counts. If no callback
     * arrived, out.get(0) throws IndexOutOfBoundsException.
     */
    private static DataSnapshot read(DatabaseReference ref) {
        List<DataSnapshot> out = new ArrayList<>();
        ValueEventListener l = new ValueEventListener() {
            public void onDataChange(DataSnapshot ds) {
                out.add(ds);
            }

            public void onCancelled(DatabaseError e) {
            }
        };
        ref.addValueEventListener(l);
        shadowOf(Looper.getMainLooper()).idle();
        ref.removeEventListener(l);
        return out.get(0);
    }

    /** How many listeners the database stand-in holds on a path (kept in its private list). */
    private static int listeners(String path) throws Exception {
        // Each entry's own private path field is compared with equals, so the argument must match
        // exactly, for example "messages/BDNADMIN_LG1001".
        Field list = FirebaseDatabase.class.getDeclaredField("listeners");
        list.setAccessible(true);
        int n = 0;
        for (Object l : (List<?>) list.get(FirebaseDatabase.getInstance("https://your-project-id.firebaseio.com"))) {
            Field p = l.getClass().getDeclaredField("path");
            p.setAccessible(true);
            if (path.equals(p.get(l))) n++;
        }
        return n;
    }

    /**
     * Types the text and clicks send, just as a user would. It does not wait, so callers wait on
     * count() themselves.
     */
    private static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.editText)).setText(text);
        chat.findViewById(R.id.floatingButton).performClick();
    }

    private List<Message> stored() {
        List<Message> out = new ArrayList<>();
        // Messages come back in the order getChildren yields them, and the tests take index 0 as
        // the first one sent and index 1 as the next.
        for (DataSnapshot c : read(root.child("messages").child(NODE)).getChildren()) out.add(c.getValue(Message.class));
        return out;
    }

    /**
     * The toolbar item R.id.chat and the drawer's nav_comm must both start Communication_Activity.
     * The chat itself is then opened through nav_chat.
     */
    @Test
    public void messagesGoBothWays() {
        HomeNavigation home = loginAs(LAB_MOBILE);
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        shadowOf(home).clickMenuItem(R.id.chat);
        assertEquals(Communication_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        drawer.performIdentifierAction(R.id.nav_comm, 0);
        assertEquals(Communication_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        Communication_Activity chat = openChat(() -> drawer.performIdentifierAction(R.id.nav_chat, 0), home);

        // Clicking send with an empty field shows the Constants.Entermessage toast and adds no
        // row.
        chat.findViewById(R.id.floatingButton).performClick();
        assertEquals(Constants.Entermessage, ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(chat));

        ((EditText) chat.findViewById(R.id.editText)).setText("Please send 20 EDTA tubes");
        chat.findViewById(R.id.floatingButton).performClick();
        // Waits for both the row and the push, because either can arrive after the other.
        waitUntil(() -> count(chat) == 1 && !server.stored("pushes").isEmpty());
        assertEquals("Please send 20 EDTA tubes", row(chat, 0));
        Message sent = stored().get(0);
        assertEquals(LAB, sent.getSenderUid());
        assertEquals(ADMIN, sent.getReceiverUid());
        Map<String, Object> push = server.stored("pushes").get(0);
        assertEquals("admin-token", push.get("to"));
        assertEquals("Please send 20 EDTA tubes", ((Map<?, ?>) push.get("data")).get("message"));
        assertEquals("500", ((Map<?, ?>) push.get("data")).get("Screen_Category"));
        assertNotNull(read(root.child("LeggyC_&_T_Users").child(LAB).child("bdnChatlastMessageDateTime")).getValue(Long.class));
        // A sample push-service reply. Only the mapping of its success field onto
        // NotificationResponseModel is checked.
        String answer = "{\"multicast_id\":6616282323218466401,\"success\":1,\"failure\":0,\"canonical_ids\":0,\"results\":[{\"message_id\":\"0:1\"}]}";
        assertEquals(1, new Gson().fromJson(answer, NotificationResponseModel.class).getSuccess());

        Message reply = new Message();
        reply.setSenderUid(ADMIN);
        reply.setReceiverUid(LAB);
        reply.setData("Dispatched today");
        reply.setMessageDate("01-01-2030 10:00 AM");
        // The reply is written straight into the database, as the back office would write it. The
        // open chat gets it only through its own listener.
        root.child("messages").child(NODE).push().setValue(reply);
        waitUntil(() -> count(chat) == 2);
        assertEquals("Dispatched today", row(chat, 1));
        // Index 1 is the admin's reply. Because the chat is still open, the app marks it as seen.
        waitUntil(() -> stored().get(1).isSeen());
    }

    @Test
    public void sendsAnImageFromTheGallery() throws Exception {
        // A gallery activity is registered for ACTION_PICK on external images so that the pick
        // intent resolves, and a real 40x40 PNG is written to send.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new android.content.pm.ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "Gallery";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
        File photo = new File(app().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        HomeNavigation home = loginAs(LAB_MOBILE);
        Communication_Activity chat = openChat(() -> shadowOf(home).clickMenuItem(R.id.chat), home);
        chat.findViewById(R.id.uploadImage).performClick();
        // Item 1 of the upload choice dialog is the one that starts the gallery pick in this test.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        // The returned URI points to a file that was never created.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(app().getCacheDir(), "gone.png"))));
        assertNull(dialogText()); // a picked file that is gone by now offers nothing to send
        chat.findViewById(R.id.uploadImage).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // With a real file, a dialog opens with a comment field and a send button. The comment
        // becomes the message data.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_Addcomment)).setText("Broken seal");
        dialog.findViewById(R.id.btn_sendImage).performClick();

        waitUntil(() -> count(chat) == 1);
        Message sent = stored().get(0);
        assertEquals("image", sent.getType());
        assertEquals("Broken seal", sent.getData());
        // The stored imageURL is parsed as a URI and its path compared by file length with the
        // picked photo.
        assertEquals(photo.length(), new File(Uri.parse(sent.getImageURL()).getPath()).length());
        assertEquals("Broken seal", row(chat, 0));
        // The image row shows img_view, and tapping it opens ViewChatImageAcitivity with the same
        // URL as the ImageURL extra.
        View image = ((RecyclerView) chat.findViewById(R.id.chatsRecyclerView)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_view);
        assertEquals(View.VISIBLE, image.getVisibility());
        image.performClick();
        assertEquals(sent.getImageURL(), follow(chat, ViewChatImageAcitivity.class).getIntent().getStringExtra("ImageURL"));
    }

    @Test
    public void listensOnceAndStopsWhenLeft() throws Exception {
        HomeNavigation home = loginAs(LAB_MOBILE);
        shadowOf(home).clickMenuItem(R.id.chat);
        // The activity is built through a controller so the test can later pause, stop and destroy
        // it.
        ActivityController<Communication_Activity> controller = Robolectric.buildActivity(Communication_Activity.class, shadowOf(home).getNextStartedActivity()).setup();
        Communication_Activity chat = controller.get();
        RecyclerView list = chat.findViewById(R.id.chatsRecyclerView);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, listeners("messages/" + NODE)); // the list and the seen marker
        send(chat, "Please send 20 EDTA tubes");
        send(chat, "And 10 swabs");
        waitUntil(() -> count(chat) == 2);
        assertEquals(3, listeners("messages/" + NODE)); // and one unread counter
        assertEquals(1, list.getItemDecorationCount()); // one swipe helper

        // Once the activity is destroyed, a third message written by another phone must not reach
        // the list or the unread counter.
        controller.pause().stop().destroy();
        Message elsewhere = stored().get(0);
        elsewhere.setData("Sent from another phone");
        root.child("messages").child(NODE).push().setValue(elsewhere);
        int[] rounds = {0};
        // Nothing should change here, so ten polling rounds serve as a fixed wait instead of a
        // condition.
        waitUntil(() -> ++rounds[0] == 10);
        assertEquals(2, list.getAdapter().getItemCount());
        // The counter stays "2", from the two sends before leaving; the message written after
        // destroy did not raise it.
        assertEquals("2", read(root.child("users-chats").child(ADMIN).child(LAB).child("unreadMessageCount")).getValue(String.class));
        // Destroying the activity must remove every listener on the chat node and on the admin's
        // user node.
        assertEquals(0, listeners("messages/" + NODE) + listeners("LeggyC_&_T_Users/" + ADMIN));
    }

    @Test
    public void chatsWithoutTheBackOfficeProfileOrTheLabName() {
        // With the admin profile removed and LABNAME cleared in the saved login, sending must
        // still write lastMessage on both sides of users-chats.
        root.child("LeggyC_&_T_Users").child(ADMIN).setValue(null);
        HomeNavigation home = loginAs(LAB_MOBILE);
        AppPreferenceManager prefs = new AppPreferenceManager(home);
        Login_reponse_model login = prefs.getLoginResponseModel();
        login.setLABNAME(null);
        prefs.setLoginResponseModel(login);
        Communication_Activity chat = openChat(() -> shadowOf(home).clickMenuItem(R.id.chat), home);
        send(chat, "Please send 20 EDTA tubes");
        waitUntil(() -> count(chat) == 1);
        assertEquals("Please send 20 EDTA tubes", read(root.child("users-chats").child(ADMIN).child(LAB).child("lastMessage")).getValue(String.class));
        assertEquals("Please send 20 EDTA tubes", read(root.child("users-chats").child(LAB).child(ADMIN).child("lastMessage")).getValue(String.class));

        // With ID also cleared, the image viewer still opens and shows the title "Image".
        login.setID(null);
        prefs.setLoginResponseModel(login);
        Intent view = new Intent(app(), ViewChatImageAcitivity.class).putExtra("ImageURL", server.baseUrl() + "files/1/photo.png");
        ViewChatImageAcitivity viewer = Robolectric.buildActivity(ViewChatImageAcitivity.class, view).setup().pause().get();
        assertEquals("Image", ((TextView) viewer.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void cameraPhotoComesBackUpright() throws Exception {
        // The camera flow reads "tempImage" from the external cache. A 40x30 JPEG tagged
        // ORIENTATION_ROTATE_90 is written there first.
        File shot = new File(app().getExternalCacheDir(), "tempImage");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(shot.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        Bitmap photo = ImagePicker.getImageFromResult(app(), Activity.RESULT_OK, null); // a camera app returns no data
        // The returned bitmap is rotated by 90 degrees, so width and height swap: 40x30 becomes
        // 30x40.
        assertEquals(30, photo.getWidth());
        assertEquals(40, photo.getHeight());
    }
}
