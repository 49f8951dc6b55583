/*
 * Shows a chat between the logged-in user and the "BDNAdmin" account, using the legacy Firebase
 * client. onCreateView inflates the layout and builds a per-user key "<LABNAME>-<ID>" from the
 * stored login. From that key it builds two message threads and a users node, then wires the send
 * button and attaches a child listener. Each stored child is drawn by addMessageBox, which lets a
 * message be picked for a reply through replymethod. The shared fields flag and Extra_message
 * carry that pending reply to the next send. Lifecycle callbacks write "Online" or a "last seen"
 * time to the user's status entry.
 */
package com.torleza.picsoleggy.View.ui.Chat;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;

import java.util.HashMap;
import java.util.Map;

public class Chat extends Fragment {

    /**
     * Assigned in onCreateView. reference is the users node holding status and msgcnt per user
     * key, and the two thread references each receive a copy of every sent message.
     */
    public Firebase reference, userToAdminThread, adminToUserThread;
    public LinearLayout layout;
    private AppPreferenceManager appPreferenceManager;
    public ImageView sendButton, cancel;
    public EditText messageArea;
    public Spinner spr_type;
    public ScrollView scrollView;
    /**
     * flag is 1 while a reply quote is pending and 0 otherwise. Extra_message holds the quoted
     * text, and replymethod and the send button are the only places that change these two fields.
     */
    public int flag = 0;
    public String Extra_message;
    public LinearLayout reply_layout;
    public TextView reply;
    /**
     * Kept so onDestroyView can remove exactly the listener instance that onCreateView attached.
     */
    private ChildEventListener messagesListener;

    /**
     * Writes "last seen: " plus Global.CurrentDate() under users/<key>/status, skipping the write
     * when the lab name is null. Any exception is printed and swallowed, so a failed write never
     * breaks the lifecycle callback that called it.
     */
    private void Status() {
        try {

            if (appPreferenceManager.getLoginResponseModel().getLABNAME() != null)
                reference.child(appPreferenceManager.getLoginResponseModel().getLABNAME() + "-" + appPreferenceManager.getLoginResponseModel().getID()).child("status").setValue("last seen: " + Global.CurrentDate());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Status();
    }

    /**
     * Without this removal a recreated view would gain a second listener, and each message would
     * be drawn twice, once into the discarded layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next onCreateView listens again on its own layout.
        userToAdminThread.removeEventListener(messagesListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Status();
    }

    @Override
    public void onStop() {
        super.onStop();
        Status();
    }

    /**
     * Leaving the screen runs onPause, onStop and, on removal, onDestroy and onDetach, so the
     * last-seen time may be written up to four times; the last write wins.
     */
    @Override
    public void onPause() {
        super.onPause();
        Status();
    }

    /**
     * Overwrites the status with "Online" each time the fragment resumes, replacing the last-seen
     * value written by onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            reference.child(appPreferenceManager.getLoginResponseModel().getLABNAME() + "-" + appPreferenceManager.getLoginResponseModel().getID()).child("status").setValue("Online");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks a reply as pending, shows the reply bar with the quoted text and rebinds cancel,
     * replacing any earlier listener. Cancel hides the bar and resets flag but leaves
     * Extra_message, which the send button ignores while flag is 0.
     */
    private void replymethod(String Message) {
        flag = 1;
        Extra_message = Message;
        reply_layout.setVisibility(View.VISIBLE);
        Global.setTextview(reply, Message);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reply_layout.setVisibility(View.GONE);
                flag = 0;
            }
        });
    }

    /**
     * Appends three views to layout for one message: a label, a row with the bubble and an action
     * icon, and a row with the time. The user argument becomes the label, and the listener passes
     * the message's type value into it. type 1 marks the user's own message and any other value a
     * received one.
     */
    public void addMessageBox(String Message, int type, String datetime, String user) {
        try {
            TextView textView = new TextView(getActivity());
            TextView username = new TextView(getContext());
            TextView date_time = new TextView(getContext());
            ImageView forward_reply = new ImageView(getContext());
            ImageView forward = new ImageView(getContext());
            ImageView status = new ImageView(getContext());

            Global.setTextview(username, user);
            username.setTextColor(Color.BLACK);
            username.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);

            Global.setTextview(textView, Message);
            textView.setTextSize(18);
            forward_reply.setImageResource(R.drawable.reply);
            forward.setImageResource(R.drawable.forwar);
            status.setImageResource(R.drawable.double_tick);

            Global.setTextview(date_time, datetime);
            date_time.setTextSize(14);

            LinearLayout layoutlinear = new LinearLayout(getContext());
            LinearLayout layoutlinear1 = new LinearLayout(getContext());
            layoutlinear.setOrientation(LinearLayout.HORIZONTAL);
            layoutlinear1.setOrientation(LinearLayout.HORIZONTAL);

            // lp11 lays out the label and lp1 the time row, both with a 25 px right margin. lp
            // gives the bubble row weight 1.
            LinearLayout.LayoutParams lp11 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp11.setMargins(0, 0, 25, 0);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp1.setMargins(0, 0, 25, 0);
            lp.weight = 1;
            // own messages sit on the right, others on the left
            if (type == 1) {
                lp11.gravity = Gravity.RIGHT;
                lp.gravity = Gravity.RIGHT;
                lp1.gravity = Gravity.RIGHT;
                // Only one icon joins the row per side: own messages get the hidden reply icon
                // before the bubble plus a double tick next to the time, while received ones get
                // the hidden forward icon after the bubble.
                layoutlinear.addView(forward_reply);
                layoutlinear.addView(textView);
                layoutlinear1.addView(date_time);
                forward_reply.setVisibility(View.GONE);
                layoutlinear1.addView(status);
                textView.setBackgroundResource(R.drawable.text_in);
            } else {
                lp11.gravity = Gravity.LEFT;
                lp.gravity = Gravity.LEFT;
                lp1.gravity = Gravity.LEFT;
                layoutlinear.addView(textView);
                layoutlinear.addView(forward);
                layoutlinear1.addView(date_time);
                forward.setVisibility(View.GONE);
                textView.setBackgroundResource(R.drawable.text_out);
            }
            username.setLayoutParams(lp11);
            layoutlinear.setLayoutParams(lp);
            layoutlinear1.setLayoutParams(lp1);
            layout.addView(username);
            layout.addView(layoutlinear);
            layout.addView(layoutlinear1);

            // A long press reveals the icon and rebinds forward on every press. It returns false,
            // so the press is reported as not handled.
            layoutlinear.setOnLongClickListener(new View.OnLongClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.O)
                @Override
                public boolean onLongClick(View v) {
                    forward.setVisibility(View.VISIBLE);
                    forward_reply.setVisibility(View.VISIBLE);
                    forward.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            replymethod(Message);
                            forward.setVisibility(View.GONE);
                        }
                    });
                    return false;
                }
            });
            // Either icon ends in replymethod with this bubble's text, so the next send quotes it.
            forward_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    forward_reply.setVisibility(View.GONE);
                    replymethod(Message);
                }
            });
            // The first scroll runs before the new views are measured. The posted one runs after
            // layout, so the view reaches the real bottom.
            scrollView.fullScroll(View.FOCUS_DOWN);
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            }, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View root = inflater.inflate(R.layout.fragment_chat, container, false);

        layout = root.findViewById(R.id.layout1);
        reply_layout = root.findViewById(R.id.reply_layout);
        RelativeLayout layout2 = root.findViewById(R.id.layout2);
        sendButton = root.findViewById(R.id.sendButton);
        cancel = root.findViewById(R.id.cancel);
        spr_type = root.findViewById(R.id.spr_type);
        reply = root.findViewById(R.id.reply);
        messageArea = root.findViewById(R.id.messageArea);
        scrollView = root.findViewById(R.id.scrollView);
        scrollView.fullScroll(View.FOCUS_DOWN);
        appPreferenceManager = new AppPreferenceManager(getContext());

        // The legacy client needs its Android context set before any Firebase reference is built.
        Firebase.setAndroidContext(getContext());

        // For lab "X" and ID "7" the two thread names are "X-7_BDNAdmin" and "BDNAdmin_X-7".
        userToAdminThread = new Firebase("https://chat-db.firebaseio.example/database/messages/" + appPreferenceManager.getLoginResponseModel().getLABNAME() + "-" + appPreferenceManager.getLoginResponseModel().getID() + "_BDNAdmin");
        adminToUserThread = new Firebase("https://chat-db.firebaseio.example/database/messages/BDNAdmin_" + appPreferenceManager.getLoginResponseModel().getLABNAME() + "-" + appPreferenceManager.getLoginResponseModel().getID());
        reference = new Firebase("https://chat-db.firebaseio.example/users");
        reference.child(appPreferenceManager.getLoginResponseModel().getLABNAME() + "-" + appPreferenceManager.getLoginResponseModel().getID()).child("status").setValue("Online");

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String messageText = messageArea.getText().toString();

                // Only the exact empty string is skipped; whitespace-only text is still sent.
                if (!messageText.equals("")) {
                    Map<String, String> map = new HashMap<String, String>();
                    // With a pending reply the quote comes first, then a dashed line, then the new
                    // text; quote "Hi" and text "Ok" give "Hi", the separator and "Ok" on three
                    // lines.
                    if (flag == 1) {
                        map.put("message", Extra_message + "\n----------------------------\n" + messageText);
                    } else {
                        map.put("message", messageText);
                    }
                    map.put("user", appPreferenceManager.getLoginResponseModel().getLABNAME() + "-" + appPreferenceManager.getLoginResponseModel().getID());
                    map.put("sentto", "BDNAdmin");
                    map.put("datetime", Global.CurrentDate());
                    map.put("seen", "0");
                    map.put("ecode", "");
                    // The spinner must have a selected item here, since its toString becomes the
                    // type.
                    map.put("type", spr_type.getSelectedItem().toString());
                    // the message is stored in both the user's and the admin's thread
                    userToAdminThread.push().setValue(map);
                    adminToUserThread.push().setValue(map);
                    // Clearing the input and the reply state here keeps the next message from
                    // repeating this quote.
                    Global.setEditText(messageArea, "");
                    reply_layout.setVisibility(View.GONE);
                    Global.setTextview(reply, "");
                    flag = 0;
                    // Writes the constant "1" on every send rather than counting messages.
                    reference.child(appPreferenceManager.getLoginResponseModel().getLABNAME() + "-" + appPreferenceManager.getLoginResponseModel().getID()).child("msgcnt").setValue("1");
                }
            }
        });
        // This empty listener stands until the first replymethod call replaces it.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The client calls onChildAdded once for each stored child and then for each new one, so
        // opening the screen redraws the whole history in key order. Only userToAdminThread is
        // read, so a message shows here only if it is stored under that path.
        messagesListener = userToAdminThread.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                // Each child needs "message" and "user" values, because toString is called on
                // both.
                Map map = dataSnapshot.getValue(Map.class);
                String message = map.get("message").toString();
                String userName = map.get("user").toString();
                String datetime = dataSnapshot.child("datetime").getValue(String.class);
                String type = dataSnapshot.child("type").getValue(String.class);
                String seen = dataSnapshot.child("seen").getValue(String.class);
                String ecode = dataSnapshot.child("ecode").getValue(String.class);

                // A message counts as the user's own only when its user field equals this login's
                // key; everything else is drawn as received.
                if (!CommanUtils.isNull(userName) && userName.equals(appPreferenceManager.getLoginResponseModel().getLABNAME() + "-" + appPreferenceManager.getLoginResponseModel().getID())) {
                    addMessageBox(message, 1, datetime, type);
                } else {
                    addMessageBox(message, 2, datetime, type);
                }
            }

            // Edits, deletions and moves of stored messages do not change the bubbles already
            // drawn, and onCancelled ignores the error.
            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });
        return root;
    }
}
