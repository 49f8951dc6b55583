package com.torleza.picsoleggy.View.ui.Chat.ChatScreen;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.UploadTask;
import com.mindorks.paracamera.Camera;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.View.ui.Chat.ChatModels.Message;
import com.torleza.picsoleggy.View.ui.Chat.ChatModels.NotificationResponseModel;
import com.torleza.picsoleggy.View.ui.Chat.ChatModels.SendNotificationPostModel;
import com.torleza.picsoleggy.View.ui.Chat.ChatModels.UserChat;
import com.torleza.picsoleggy.View.ui.Chat.ChatModels.UserModel;
import com.torleza.picsoleggy.controller.Retrofit.NetworkClient;
import com.torleza.picsoleggy.controller.Retrofit.POSTapiInterface;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Constants;
import com.torleza.picsoleggy.utils.DateUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.ImagePicker;
import com.torleza.picsoleggy.utils.PermissionCheck;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;
import com.torleza.picsoleggy.utils.SwipeController;
import com.torleza.picsoleggy.utils.URLs;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatFragment extends Fragment {

    private DatabaseReference reference;
    public String userID = "";
    public String mChattingwithUserID = "";
    private FirebaseDatabase mDatabase;
    public Activity mActivity;
    private DatabaseReference mUserNode;
    private LinearLayoutManager linearLayoutManager;
    private static final String SEND_IMAGE = "send_image";
    private static final String MIC_IMAGE = "mic_image";
    private Uri mImageUri;
    private Camera camera;
    private static final int PICK_IMAGE_ID = 234;
    private ValueEventListener mValueEventListener, mUnreadCountListener, mChatsListener, mReceiverListener;
    public ValueEventListener SeenListener;
    private DatabaseReference mUserChats, mReceiverNode;
    private UserModel ChattingWithUser = new UserModel();
    UserModel mReceiverUserDetails;
    private TextView tv_date, tv_replyingMsg_userID, tv_replyingMsg;
    private RelativeLayout rel_replyMsg;


    public ProgressDialog barProgressDialog;
    private Dialog CustomDialogToShowUploadImage;
    public Global globalclass;
    private int height, width;
    private StorageReference mStorageRef;
    private StorageTask mUploadTask;
    private ChatMessageDisplayAdapter chatMessageDisplayAdapter;
    private ItemTouchHelper itemTouchhelper;

    private EditText mEditText;
    private ImageView uploadImage, img_icon, img_replied_image, img_close, img_scrollDownbtn;
    private Spinner spr_type;
    private FloatingActionButton mFabButton;
    private AppPreferenceManager appPreferenceManager;
    private RecyclerView mRecyclerView;
    ArrayList<Message> messageArrayList;
    String ReceiverNotificationToken = "";
    String NotificationAppID = "";
    public boolean isFragmentOpen = true;
    private Message replyedMsgModel;
    private boolean isSwipedtoReplyedperformmed = false;


    private String DisplayDateaboveRecyclerOnScroll(int pos) {
        String date = "";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy");

            date = DateUtils.Req_Date_Req(messageArrayList.get(pos).getMessageDate(), "dd-MM-yyyy hh:mm a", "dd MMMM yyyy");


            String todaysDate = simpleDateFormat.format(new Date(System.currentTimeMillis()));

            SimpleDateFormat messageDateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US);
            Date ReceivedDate = messageDateFormat.parse(messageArrayList.get(pos).getMessageDate());

            if (!CommanUtils.isNull(date) && !CommanUtils.isNull(todaysDate) && date.equalsIgnoreCase(todaysDate)) {
                date = "TODAY";
                return date;
            }
            if (ReceivedDate != null && DateUtils.isYesterday(ReceivedDate.getTime()))
                date = "YESTERDAY";
        } catch (ParseException e) {
            e.printStackTrace();
            date = "";
        }
        return date;
    }


    final void DisplayMessages() {
        GlobalClass.colorAnimation1 = null;
        int startColor1 = mActivity.getResources().getColor(R.color.transblack1);
        int endColor = 0;
        GlobalClass.colorAnimation1 = ValueAnimator.ofObject(new ArgbEvaluator(), startColor1, endColor);

        chatMessageDisplayAdapter = new ChatMessageDisplayAdapter(mActivity, messageArrayList, userID, ChattingWithUser.getName());
        mRecyclerView.setAdapter(chatMessageDisplayAdapter);

        chatMessageDisplayAdapter.setOnItemClickListener(new ChatMessageDisplayAdapter.OnItemClickListener() {
            @Override
            public void onRepliedMsgViewClicked(int position) {
                if (!GlobalClass.colorAnimation1.isRunning()) {
                    int scrollPosition = position;
                    if (position > 0)
                        scrollPosition = position - 1;
                    mRecyclerView.scrollToPosition(scrollPosition);
                    chatMessageDisplayAdapter.ChangeRepliedMsgBackgroundfor_2Sec(position);
                    chatMessageDisplayAdapter.notifyDataSetChanged();
                }
            }
        });


        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (!recyclerView.canScrollVertically(1)) {
                    img_scrollDownbtn.setVisibility(View.GONE);
                } else {
                    img_scrollDownbtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                try {
                    int front = linearLayoutManager.findFirstVisibleItemPosition();
                    String MessageDate = DisplayDateaboveRecyclerOnScroll(front);
                    if (MessageDate.equalsIgnoreCase("TODAY")) {
                        tv_date.setVisibility(View.GONE);
                    } else if (!CommanUtils.isNull(MessageDate)) {
                        tv_date.setVisibility(View.VISIBLE);
                        Global.setTextview(tv_date, MessageDate.toUpperCase());
                    }
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            tv_date.setVisibility(View.GONE);
                        }
                    };

                    Handler handler = new Handler();
                    handler.postDelayed(runnable, 6000);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        final SwipeController swipeController = new SwipeController(mActivity, position -> ShowReplyUI(messageArrayList.get(position), position));

        if (itemTouchhelper == null)
            itemTouchhelper = new ItemTouchHelper(swipeController);
        itemTouchhelper.attachToRecyclerView(mRecyclerView);
    }


    private void ShowReplyUI(Message m, int position) {
        mEditText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInputFromWindow(mEditText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        isSwipedtoReplyedperformmed = true;
        replyedMsgModel = m;
        replyedMsgModel.setReplied_message_position(position + "");
        rel_replyMsg.setVisibility(View.VISIBLE);
        if (m.getSenderUid().equalsIgnoreCase(userID))
            Global.setTextview(tv_replyingMsg_userID, "You");
        else
            Global.setTextview(tv_replyingMsg_userID, ChattingWithUser.getName());
        tv_replyingMsg_userID.setVisibility(View.VISIBLE);
        Global.setTextview(tv_replyingMsg, m.getData());
        tv_replyingMsg.setVisibility(View.VISIBLE);

        if (!CommanUtils.isNull(m.getImageURL())) {
            img_icon.setVisibility(View.VISIBLE);
            img_replied_image.setVisibility(View.VISIBLE);
            globalclass.DisplayImagewithCache(mActivity, m.getImageURL(), img_replied_image);
        }

        img_close.setOnClickListener(v -> resetReplyMsgView());
    }


    private void InitListeners() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    updatetypingStatus(false);
                } else {
                    updatetypingStatus(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    updatetypingStatus(false);
                } else {
                    new Handler().postDelayed(() -> updatetypingStatus(false), 3000);
                }
            }
        });

        uploadImage.setOnClickListener(v -> {
            try {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (PermissionCheck.checkPermission(getActivity())) {
                        openImagePickerDialg();
                    } else {
                        PermissionCheck.requestPermission(getActivity());
                    }
                } else {
                    openImagePickerDialg();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        mFabButton.setOnClickListener(v -> onSendButtonClicked());
        img_scrollDownbtn.setOnClickListener(v -> {
            if (mRecyclerView != null && chatMessageDisplayAdapter != null) {
                mRecyclerView.smoothScrollToPosition(chatMessageDisplayAdapter.getItemCount() - 1);
            }
        });
    }


    private void RemoveSameUserNotificationIfExists(String senderID) {
        int keyToCancelNotification = 500;
        try {
            if (!CommanUtils.isNull(senderID)) {
                String senderNumber = CommanUtils.getOnlyIntegerNumbers(senderID);
                if (!CommanUtils.isNull(senderNumber))
                    if (senderNumber.length() > 7) {
                        senderNumber = senderNumber.substring(0, 7);
                        keyToCancelNotification = Integer.parseInt(senderNumber);
                    } else {
                        keyToCancelNotification = Integer.parseInt(senderNumber);
                    }
            }
            if (keyToCancelNotification > 0) {
                NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(keyToCancelNotification);
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    private void SeenMessage() {

        String MESSAGES_NODE = getMessagesNode();
        reference = mDatabase.getReference().child("messages").child(MESSAGES_NODE);
        SeenListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot ds) {
                AsyncTask.execute(() -> {
                    try {
                        for (DataSnapshot childSnapshot : ds.getChildren()) {
                            Message chat = childSnapshot.getValue(Message.class);
                            if (chat != null && chat.getReceiverUid().equals(userID)) {
                                HashMap<String, Object> hashMap = new HashMap<>();
                                hashMap.put("seen", true);
                                childSnapshot.getRef().updateChildren(hashMap);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        };
        // attached in onResume, detached in onPause

    }


    private void SendImage(String comment) {
        if (mImageUri != null) {
            StorageReference fileReference = mStorageRef.child(System.currentTimeMillis()
                    + "." + getFileExtension(mImageUri));
            barProgressDialog = Global.showProgressDialog(getActivity(), Constants.sendingimage);
            mUploadTask = fileReference.putFile(mImageUri)
                    .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {


                        @SuppressWarnings("VisibleForTests")
                        @Override
                        public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                            if (barProgressDialog.isShowing()) {
                                barProgressDialog.dismiss();
                            }
                            if (taskSnapshot.getMetadata() != null) {
                                if (taskSnapshot.getMetadata().getReference() != null) {
                                    Task<Uri> result = taskSnapshot.getStorage().getDownloadUrl();
                                    result.addOnSuccessListener(new OnSuccessListener<Uri>() {
                                        @Override
                                        public void onSuccess(Uri uri) {
                                            String imageUrl = uri.toString();
                                            writeTextMessage(comment, "image", imageUrl);
                                        }
                                    });
                                }
                            }


                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {

                            if (barProgressDialog.isShowing()) {
                                barProgressDialog.dismiss();
                            }
                            Global.ShowToast(getActivity(), e.getMessage(), 1);
                        }
                    })
                    .addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
                        @Override
                        public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {
                        }
                    });
        } else {
            Global.ShowToast(getActivity(), Constants.nofile, 1);
        }
    }


    private void SendNotificationToReceiver(String app_id, String notification_Token, Message message) {
        if (!CommanUtils.isNull(notification_Token)) {
            sendNotification(app_id, notification_Token, message);
        }
    }

    private void ShowUploadImageDialog(Bitmap myBitmap, String imagePath) {
        try {
            CustomDialogToShowUploadImage = new Dialog(getActivity());
            CustomDialogToShowUploadImage.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            CustomDialogToShowUploadImage.requestWindowFeature(Window.FEATURE_NO_TITLE);
            CustomDialogToShowUploadImage.setContentView(R.layout.uploadimage_dialogview);
            CustomDialogToShowUploadImage.setCancelable(false);

            TextView closeDialog = CustomDialogToShowUploadImage.findViewById(R.id.close_uploadImagedialg);
            ImageView img_to_upload = CustomDialogToShowUploadImage.findViewById(R.id.img_to_upload);
            Button btn_sendImage = CustomDialogToShowUploadImage.findViewById(R.id.btn_sendImage);
            EditText edt_comment = CustomDialogToShowUploadImage.findViewById(R.id.edt_Addcomment);
            RelativeLayout rel_main = CustomDialogToShowUploadImage.findViewById(R.id.rel_main);


            if (myBitmap != null) {
                img_to_upload.setImageBitmap(myBitmap);
            } else {
                globalclass.DisplayImage(getActivity(), imagePath, img_to_upload);
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width - 200, FrameLayout.LayoutParams.WRAP_CONTENT);
            rel_main.setLayoutParams(params);

            CustomDialogToShowUploadImage.show();

            closeDialog.setOnClickListener(v -> CustomDialogToShowUploadImage.dismiss());
            btn_sendImage.setOnClickListener(v -> {
                String comment = edt_comment.getText().toString().trim();

                SendImage(!CommanUtils.isNull(comment) ? comment : "Image");
                CustomDialogToShowUploadImage.dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void UploadUnreadmessageCount() {
        String MESSAGES_NODE = getMessagesNode();
        mUserChats = FirebaseDatabase.getInstance("https://your-project-id.firebaseio.com").getReference().
                child("messages").child(MESSAGES_NODE);
        if (mUnreadCountListener != null)
            mUserChats.removeEventListener(mUnreadCountListener);
        mUnreadCountListener = mUserChats.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot ds) {
                int unreadMessageCount = 0;
                for (DataSnapshot dataSnapshot : ds.getChildren()) {
                    try {
                        Message chat = dataSnapshot.getValue(Message.class);
                        if (chat != null) {
                            if (chat.getReceiverUid() != null) {
                                if (chat.getReceiverUid().equalsIgnoreCase(mChattingwithUserID)) {
                                    if (!chat.isSeen()) {
                                        unreadMessageCount++;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                updateUnreadMessageCount(unreadMessageCount, userID, mChattingwithUserID);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }


    private void buildCamera() {
        camera = new Camera.Builder().resetToCorrectOrientation(true).setTakePhotoRequestCode(1).setDirectory("Leggy/pics").setName("img" + System.currentTimeMillis()).setImageFormat("jpeg").setCompression(75).setImageHeight(1000).build(ChatFragment.this);
    }


    private String getFileExtension(Uri uri) {
        ContentResolver cR = getActivity().getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getExtensionFromMimeType(cR.getType(uri));
    }

    private String getMessagesNode() {
        String majorUid = userID;
        String uniqueNode = null;
        if (majorUid != null)
            uniqueNode = CommanUtils.getMessageNode(majorUid, mChattingwithUserID);

        return uniqueNode;
    }


    private void initViews() {
        try {
            mEditText = getView().findViewById(R.id.editText);
            uploadImage = getView().findViewById(R.id.uploadImage);
            spr_type = getView().findViewById(R.id.spr_type);
            mFabButton = getView().findViewById(R.id.floatingButton);
            mRecyclerView = getView().findViewById(R.id.chatsRecyclerView);
            linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setStackFromEnd(true);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            tv_date = getView().findViewById(R.id.tv_date);

            rel_replyMsg = getView().findViewById(R.id.rel_replyMsg);
            tv_replyingMsg_userID = getView().findViewById(R.id.tv_replyingMsg_userID);
            tv_replyingMsg = getView().findViewById(R.id.tv_replyingMsg);
            img_icon = getView().findViewById(R.id.img_icon);
            img_replied_image = getView().findViewById(R.id.img_replied_image);
            img_close = getView().findViewById(R.id.img_close);
            img_scrollDownbtn = getView().findViewById(R.id.img_scrollDownbtn);

        } catch (Exception e) {
            e.printStackTrace();
        }
        InitListeners();
    }


    final void loadChats() {
        String MESSAGES_NODE = getMessagesNode();
        mChatsListener = mDatabase.getReference().child("messages").child(MESSAGES_NODE).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot ds) {
                AsyncTask.execute(() -> {
                    try {
                        messageArrayList = new ArrayList<>();
                        for (DataSnapshot dataSnapshot : ds.getChildren()) {
                            Message chat = dataSnapshot.getValue(Message.class);
                            if (chat != null) {
                                if (!chat.isMessage_deleted())
                                    messageArrayList.add(chat);
                            }
                        }
                        mActivity.runOnUiThread(() -> DisplayMessages());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    public static ChatFragment newInstance(Bundle bundle) {
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    private void onSendButtonClicked() {
        String message = mEditText.getText().toString().trim();
        if (CommanUtils.isNull(message)) {
            Global.ShowToast(getActivity(), Constants.Entermessage, 1);
        } else {
            Global.setEditText(mEditText, "");
            writeTextMessage(message, "text", "");

        }
    }

    private void openCamera() {
        buildCamera();
        try {
            camera.takePicture();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openImagePickerDialg() {
        final CharSequence[] options = {Constants.TakePhoto, Constants.ChoosefromGallery, Constants.CANCEL};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle("Select Option");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (options[item].equals(Constants.TakePhoto)) {
                    dialog.dismiss();
                    openCamera();
                } else if (options[item].equals(Constants.ChoosefromGallery)) {
                    dialog.dismiss();
                    Intent pickImageIntent = ImagePicker.getPickImageIntent(getActivity());
                    startActivityForResult(pickImageIntent, PICK_IMAGE_ID);
                } else if (options[item].equals(Constants.CANCEL)) {
                    dialog.dismiss();
                }

            }
        });
        builder.show();
    }

    private void resetReplyMsgView() {
        isSwipedtoReplyedperformmed = false;
        replyedMsgModel = null;
        Global.setTextview(tv_replyingMsg, "");
        Global.setTextview(tv_replyingMsg_userID, "");
        img_icon.setVisibility(View.GONE);
        img_replied_image.setVisibility(View.GONE);
        rel_replyMsg.setVisibility(View.GONE);
    }

    private void sendNotification(String app_id, String notification_Token, Message message) {

        SendNotificationPostModel sendNotificationPostModel = new SendNotificationPostModel();

        sendNotificationPostModel.setTo(notification_Token);
        sendNotificationPostModel.setContent_available(true);

        SendNotificationPostModel.DataModel dataModel = new SendNotificationPostModel.DataModel();

        dataModel.setApp_ID(app_id);
        dataModel.setImage(message.getImageURL());
        dataModel.setTitle(appPreferenceManager.getLoginResponseModel().getNAME().trim());
        dataModel.setMessage(message.getData());
        dataModel.setBigText(message.getData());
        String keyToCancelNotification = "500";
        if (!CommanUtils.isNull(userID)) {
            String senderID = CommanUtils.getOnlyIntegerNumbers(userID);
            if (!CommanUtils.isNull(senderID))
                if (senderID.length() > 7) {
                    senderID = senderID.substring(0, 7);
                    keyToCancelNotification = senderID;
                } else {
                    keyToCancelNotification = senderID;
                }
        }
        dataModel.setNotifyID(keyToCancelNotification);
        dataModel.setOnGoing("false");
        dataModel.setAutoCancel("true");
        dataModel.setScreen_Category("500");
        dataModel.setUserid(userID);
        dataModel.setProduct_name("");
        dataModel.setOrder_ID("");

        sendNotificationPostModel.setData(dataModel);

        NetworkClient.getInstance().getClient(URLs.INSTANCE.getNotificationAPI()).create(POSTapiInterface.class).SendChatNotification(sendNotificationPostModel).enqueue(new Callback<NotificationResponseModel>() {
            @Override
            public void onResponse(Call<NotificationResponseModel> call, Response<NotificationResponseModel> response) {

            }

            @Override
            public void onFailure(Call<NotificationResponseModel> call, Throwable t) {

            }
        });
    }


    private void storeChatingUserIDForNotifcationInPreference(String ChatingUser) {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Pref_ChatNotifcation", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("CurrentlyChatingUser", ChatingUser);
        editor.apply();
    }

    private void updateBDNChatlastmessageTime() {

        FirebaseDatabase databaseReference = FirebaseDatabase.getInstance("https://your-project-id.firebaseio.com");

        DatabaseReference usersRef = databaseReference.getReference().child("LeggyC_&_T_Users").child(userID);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("bdnChatlastMessageDateTime", System.currentTimeMillis());
        usersRef.updateChildren(hashMap);

    }


    final void updateUnreadMessageCount(int unreadMessageCount, String majorUid, String minorUid) {
        FirebaseDatabase databaseReference = FirebaseDatabase.getInstance("https://your-project-id.firebaseio.com");

        DatabaseReference usersRef = databaseReference.getReference().child("users-chats").child(minorUid).child(majorUid);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("unreadMessageCount", String.valueOf(unreadMessageCount));
        usersRef.updateChildren(hashMap);
    }

    final void updatetypingStatus(boolean values) {
        FirebaseDatabase databaseReference = FirebaseDatabase.getInstance("https://your-project-id.firebaseio.com");

        DatabaseReference dref = databaseReference.getReference().child("NODE_Users_Status").child(userID);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("typing", values);
        if (values)
            hashMap.put("typing_Receiver_ID", mChattingwithUserID);
        else
            hashMap.put("typing_Receiver_ID", "");

        dref.updateChildren(hashMap);
    }


    private void writeTextMessage(String data, String type, String imageUri) {
        /* Create Message model */
        Message m = new Message();
        m.setSenderUid(userID);
        m.setReceiverUid(mChattingwithUserID);
        m.setType(type);
        m.setImageURL(imageUri);
        m.setData(data);
        m.setSeen(false);

        if (appPreferenceManager.getLoginResponseModel().getLABNAME() != null) {
            m.setBdn_userNameandEcode(appPreferenceManager.getLoginResponseModel().getLABNAME());
        }

        if (spr_type.getSelectedItemPosition() == 0) {
            m.setMessagetype("");
        } else {
            m.setMessagetype(spr_type.getSelectedItem().toString().trim());
        }

        try {
            m.setMessageDate(DateUtils.GetCurrentDateTime("dd-MM-yyyy hh:mm a"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        m.setMessage_deleted(false);

        if (isSwipedtoReplyedperformmed && replyedMsgModel != null) {
            m.setReplied_message(replyedMsgModel.getData());
            m.setReplied_image_url(replyedMsgModel.getImageURL());
            m.setReplied_message_position(replyedMsgModel.getReplied_message_position());
            m.setReplied_message_key(replyedMsgModel.getMessage_key());
            m.setReplied_message_userid(replyedMsgModel.getSenderUid());
            if (!CommanUtils.isNull(replyedMsgModel.getSenderUid()) && replyedMsgModel.getSenderUid().equalsIgnoreCase(userID)) {
                m.setReplied_message_username(Objects.toString(appPreferenceManager.getLoginResponseModel().getLABNAME(), "").trim());
            } else {
                m.setReplied_message_username(ChattingWithUser.getName());
            }
        }


        SendNotificationToReceiver(NotificationAppID, ReceiverNotificationToken, m);

        /* Push message to firebase database */
        String MESSAGES_NODE = getMessagesNode();
        String pushedRef = mDatabase.getReference().child("messages").child(MESSAGES_NODE).push().getKey();
        mDatabase.getReference().child("messages").child(MESSAGES_NODE).child(pushedRef).setValue(m);


        /* Update user chat table */
        UserChat userChat = new UserChat();
        userChat.setUid(userID);
        userChat.setUsername(Objects.toString(appPreferenceManager.getLoginResponseModel().getLABNAME(), "").trim());
        userChat.setLastMessage(data);
        userChat.setLastMessageTime(System.currentTimeMillis());

        // chat list entry of the receiver
        mDatabase.getReference().child("users-chats").child(mChattingwithUserID).child(userID).setValue(userChat);

        // chat list entry of the sender
        userChat.setUid(mChattingwithUserID);
        userChat.setUsername(ChattingWithUser.getName());
        mDatabase.getReference().child("users-chats").child(userID).child(mChattingwithUserID).setValue(userChat);
        if (mChattingwithUserID.contains(Constants.TORLEZA_BDN_ADMIN_ID)) {
            updateBDNChatlastmessageTime();
        }
        resetReplyMsgView();
        UploadUnreadmessageCount();
    }

    public void GetNotificationTokenOfReceivingUser() {

        mReceiverNode = FirebaseDatabase.
                getInstance("https://your-project-id.firebaseio.com").getReference().child("LeggyC_&_T_Users").child(mChattingwithUserID);
        mReceiverListener = mReceiverNode.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot ds) {
                AsyncTask.execute(() -> {
                    try {
                        mReceiverUserDetails = ds.getValue(UserModel.class);
                        if (mReceiverUserDetails != null) {
                            ReceiverNotificationToken = mReceiverUserDetails.getAppNotificationToken();
                            NotificationAppID = mReceiverUserDetails.getNOTIFY_APPID();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PICK_IMAGE_ID && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            String imgurl = "";
            Bitmap bitmap = ImagePicker.getImageFromResult(getActivity(), resultCode, data);
            mImageUri = data.getData();
            if (bitmap != null) {
                ShowUploadImageDialog(bitmap, imgurl);
            }
        } else if (requestCode == Camera.REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            String realPath = "";
            try {
                realPath = camera.getCameraBitmapPath();
                File photo = new File(realPath);
                mImageUri = Uri.fromFile(photo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!CommanUtils.isNull(realPath)) {
                ShowUploadImageDialog(null, realPath);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        mDatabase = FirebaseDatabase.getInstance("https://your-project-id.firebaseio.com");
        Bundle bundle = getArguments();
        appPreferenceManager = new AppPreferenceManager(getActivity());
        mChattingwithUserID = bundle.getString("user");
        if (mChattingwithUserID != null) {
            mChattingwithUserID = mChattingwithUserID.toUpperCase().trim();
            GetNotificationTokenOfReceivingUser();
        }
        globalclass = new Global(getActivity());
        mStorageRef = FirebaseStorage.getInstance().getReference("LeggyC&T_ChatsUploads");

        appPreferenceManager = new AppPreferenceManager(getActivity());
        userID = appPreferenceManager.getLoginResponseModel().getID();
        if (userID != null) {
            userID = userID.toUpperCase().trim();
        }
        mUserNode = FirebaseDatabase.getInstance("https://your-project-id.firebaseio.com")
                .getReference();

        mUserNode = mUserNode.child("LeggyC_&_T_Users").child(mChattingwithUserID);

        mValueEventListener = mUserNode.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                UserModel user = dataSnapshot.getValue(UserModel.class);
                ChattingWithUser = user != null ? user : new UserModel();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_chat2, container, false);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        try {
            height = displayMetrics.heightPixels;
            width = displayMetrics.widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }


    @Override
    public void onPause() {
        super.onPause();
        if (reference != null && SeenListener != null)
            reference.removeEventListener(SeenListener);
        isFragmentOpen = false;
        storeChatingUserIDForNotifcationInPreference("");
        if (mUserChats != null && mUnreadCountListener != null)
            mUserChats.removeEventListener(mUnreadCountListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        isFragmentOpen = true;
        if (reference != null && SeenListener != null)
            reference.addValueEventListener(SeenListener);
        storeChatingUserIDForNotifcationInPreference(mChattingwithUserID);
    }


    @Override
    public void onStop() {
        super.onStop();
        isFragmentOpen = false;
        if (reference != null && SeenListener != null)
            reference.removeEventListener(SeenListener);
        storeChatingUserIDForNotifcationInPreference("");
        if (mUserChats != null && mUnreadCountListener != null)
            mUserChats.removeEventListener(mUnreadCountListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mChatsListener != null)
            mDatabase.getReference().child("messages").child(getMessagesNode()).removeEventListener(mChatsListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUserNode.removeEventListener(mValueEventListener);
        if (mReceiverNode != null)
            mReceiverNode.removeEventListener(mReceiverListener);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        RemoveSameUserNotificationIfExists(mChattingwithUserID);
        SeenMessage();
        loadChats();
        updateUnreadMessageCount(0, mChattingwithUserID, userID);
    }


}
