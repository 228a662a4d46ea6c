/*
 * Customizes the library conversation screen by wiring its own controls into the input extension:
 * a keyboard switch, a hold-to-talk voice panel, a photo picker, a video call and a location
 * picker. onViewCreated finds these views inside the extension, sends their clicks to onClick and
 * sends touches on the record button to onVoiceInputTouch. The photo and location pickers start
 * for a result under REQUEST_PHOTO or REQUEST_LOCATION, and onActivityResult routes what they
 * return to sendImage or sendLocation. The record panel's visibility is shared state: the voice
 * button shows it, while back, collapsing, text clicks, emoticons and the keyboard button hide it.
 * The view fields stay null until onViewCreated runs, so the public setters must be called after
 * it.
 */
package io.rong.imkit;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.manager.AudioRecordManager;
import io.rong.imkit.plugin.image.PictureSelectorActivity;
import io.rong.imkit.plugin.location.AMapLocationActivity;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.LocationMessage;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CustomConversationFragment extends ConversationFragment implements View.OnClickListener {
    /**
     * The input extension found by R.id.rc_extension; every button and the record panel below are
     * looked up inside it rather than in the whole fragment view.
     */
    private RongExtension rongExtension;
    private FrameLayout recordContainer, headerContainer;
    /**
     * mLastTouchY is the finger's Y at ACTION_DOWN on the record button, and mUpDirection is true
     * while the current recording is marked for cancel; both are reset on each new press.
     */
    private float mLastTouchY, mOffsetLimit;
    private boolean mUpDirection;
    private ImageView switchWords,switchVoice,switchPhoto,switchCall,switchLocation;
    private Button record;
    /**
     * onActivityResult matches these codes, and any other code goes to the superclass, so they
     * must not collide with codes the parent fragment uses.
     */
    public static final int REQUEST_PHOTO = 2333;
    public static final int REQUEST_LOCATION = 2334;


    /**
     * Each call appends another child to the header container rather than replacing the previous
     * one.
     */
    public void setHeaderView(View view) {
        headerContainer.addView(view);
    }


    /**
     * Only the call button is hidden; the photo, voice and location buttons stay usable.
     */
    public void setCustomerServiceMode() {
        switchCall.setVisibility(View.GONE);
    }


    /**
     * Hides the whole extension, including the record panel inside it.
     */
    public void disableExtension() {
        rongExtension.setVisibility(View.GONE);
    }

    //hide the record panel if it is showing, otherwise default handling
    @Override
    public boolean onBackPressed() {
        boolean result = false;
        if (recordContainer.getVisibility() == View.VISIBLE) {
            result = true;
            recordContainer.setVisibility(View.GONE);
        }
        // When the panel was just closed, the back press is consumed here and the superclass never
        // sees it.
        return result == true ? true : super.onBackPressed();
    }

//----------------------------Rong Extension------------------------------------

    @Override
    public void onExtensionCollapsed() {
        // Collapsing the extension, clicking the text field and toggling emoticons each close the
        // voice panel, so it never stays open under another input mode.
        hideRecordExtension();
    }

    @Override
    public void onEditTextClick(EditText editText) {
        hideRecordExtension();
    }

    @Override
    public void onEmoticonToggleClick(View view, ViewGroup viewGroup) {
        hideRecordExtension();
    }


    /**
     * The visibility check makes this a no-op when the panel is already hidden, so the callbacks
     * can call it freely.
     */
    private void hideRecordExtension() {
        if (recordContainer.getVisibility() == View.VISIBLE) {
            recordContainer.setVisibility(View.GONE);
        }
    }

    //---------------------------onActivityResult------------------------------------

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled picks are dropped here and are not forwarded to the superclass.
        if (requestCode == REQUEST_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                sendImage(data);
            }
        } else if (requestCode == REQUEST_LOCATION) {
            if (resultCode == Activity.RESULT_OK) {
                sendLocation(data);
            }
        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    //send image
    private void sendImage(Intent data) {
        // A missing "sendOrigin" flag counts as false; the list of image Uris from
        // EXTRA_RETURN_RESULT is passed to the inherited onImageResult.
        boolean sendOriginImage = data.getBooleanExtra("sendOrigin", false);
        onImageResult(data.<Uri>getParcelableArrayListExtra(Intent.EXTRA_RETURN_RESULT), sendOriginImage);
    }

    //send location
    private void sendLocation(Intent data) {
        // Missing coordinates fall back to 0.0, while the "thumb" path goes straight to Uri.parse,
        // so the picker's result must carry it.
        double lat = data.getDoubleExtra("lat", 0d);
        double lng = data.getDoubleExtra("lng", 0d);
        String poi = data.getStringExtra("poi");
        String path = data.getStringExtra("thumb");
        LocationMessage locationMessage = LocationMessage.obtain(lat, lng, poi, Uri.parse(path));
        Message myMessage = Message.obtain(getTargetId(), getConversationType(), locationMessage);
        // The three nulls pass no push content, no push data and no callback, so success or
        // failure of the send is not observed here.
        RongIM.getInstance().sendLocationMessage(myMessage, null, null, null);
        // Only private chats get the "RC:LBSMsg" typing status, sent right after the location
        // message.
        if (getConversationType().equals(Conversation.ConversationType.PRIVATE)) {
            RongIMClient.getInstance().sendTypingStatus(getConversationType(), getTargetId(), "RC:LBSMsg");
        }
    }

    //--------------------------getRongExtension-------------------------------------

    public RongExtension getCustomRongExtension() {
        return rongExtension;
    }

    //--------------------------onViewCreated-------------------------------------

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each id must exist in the extension's layout; a missing one leaves its field null and
        // fails at the setOnClickListener calls below.
        rongExtension = view.findViewById(R.id.rc_extension);
        switchWords = rongExtension.findViewById(R.id.iv_words);
        switchVoice = rongExtension.findViewById(R.id.iv_voice);
        recordContainer = rongExtension.findViewById(R.id.content);
        switchPhoto = rongExtension.findViewById(R.id.iv_photo);
        record = rongExtension.findViewById(R.id.tv_record);
        switchCall = rongExtension.findViewById(R.id.iv_call);
        switchLocation = rongExtension.findViewById(R.id.iv_location);
        headerContainer = view.findViewById(R.id.header_container);
        // How far up (70 dp) a finger slides on hold-to-talk before the recording is marked for cancel.
        mOffsetLimit = 70 * getResources().getDisplayMetrics().density;

        switchWords.setOnClickListener(this);
        switchVoice.setOnClickListener(this);
        switchPhoto.setOnClickListener(this);
        switchCall.setOnClickListener(this);
        switchLocation.setOnClickListener(this);
        // Returning false keeps the Button's own touch handling; because a Button is clickable it
        // claims ACTION_DOWN, so the MOVE and UP events of the same press keep arriving here.
        record.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onVoiceInputTouch(v, event);
                return false;
            }
        });
    }

    /**
     * Drives one hold-to-talk gesture: DOWN starts recording, MOVE toggles between cancel and
     * continue as the finger crosses mOffsetLimit, and UP or CANCEL stops the recorder.
     */
    private void onVoiceInputTouch(View v, MotionEvent event) {
        String[] permissions = {Manifest.permission.RECORD_AUDIO};

        // Without the audio permission, every event returns early so no recording starts, and the
        // request (code 100) is made only on DOWN, giving one prompt per press.
        if (!PermissionCheckUtil.checkPermissions(getActivity(), permissions)) {
            if (event.getAction() == MotionEvent.ACTION_DOWN)
                PermissionCheckUtil.requestPermissions(this, permissions, 100);
            return;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            // Any audio mode other than normal, such as an active call, blocks recording with a
            // toast.
            if (audioManager.getMode() != AudioManager.MODE_NORMAL) {
                Toast.makeText(getContext(), getContext().getString(R.string.rc_voip_occupying), Toast.LENGTH_SHORT).show();
                return;
            }

            // Voice playback is stopped before the recorder starts, so the two do not run at the
            // same time.
            AudioPlayManager.getInstance().stopPlay();
            AudioRecordManager.getInstance().startRecord(v.getRootView(), getConversationType(), getTargetId());
            mLastTouchY = event.getY();
            mUpDirection = false;
            ((Button) v).setText(R.string.rc_audio_input_hover);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // With a limit of 210 px, a press at y = 800 moving to y = 550 gives 800 − 550 = 250 >
            // 210, so the recording is marked for cancel. Moving back to y = 700 gives 700 − 800 =
            // −100 > −210, so it continues. mUpDirection keeps each call from repeating on every
            // MOVE event.
            if (mLastTouchY - event.getY() > mOffsetLimit && !mUpDirection) {
                AudioRecordManager.getInstance().willCancelRecord();
                mUpDirection = true;
                ((Button) v).setText(R.string.rc_audio_input);
            } else if (event.getY() - mLastTouchY > -mOffsetLimit && mUpDirection) {
                AudioRecordManager.getInstance().continueRecord();
                mUpDirection = false;
                ((Button) v).setText(R.string.rc_audio_input_hover);
            }

        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // ACTION_CANCEL is treated like a release, so the recorder also stops when a parent
            // takes over the gesture.
            AudioRecordManager.getInstance().stopRecord();
            ((Button) v).setText(R.string.rc_audio_input);
        }

        // In private chats, every event that gets past the early returns sends the "RC:VcMsg"
        // typing status, including each MOVE.
        if (getConversationType().equals(Conversation.ConversationType.PRIVATE)) {
            RongIMClient.getInstance().sendTypingStatus(getConversationType(), getTargetId(), "RC:VcMsg");
        }
    }


    @Override
    public void onClick(View v) {
        // The three board switches run only when the keyboard is not already active, while the
        // record panel is hidden in either case.
        if (v.getId() == R.id.iv_words) {//call keyBoard
            if (!rongExtension.isKeyBoardActive) {
                // These reflective calls go to methods of RongExtension by name: hide the plugin
                // board, show the keyboard, then hide the emoticon board. If a name is not found,
                // that step is skipped and only a stack trace is printed.
                invokeNoParameterMethod(rongExtension, rongExtension.getClass(), "hidePluginBoard");
                invokeNoParameterMethod(rongExtension, rongExtension.getClass(), "showInputKeyBoard");
                invokeNoParameterMethod(rongExtension, rongExtension.getClass(), "hideEmoticonBoard");

            }
            hideRecordExtension();
        } else if (v.getId() == R.id.iv_voice) {//voice
            // The panel is made visible after collapsing, so it ends up shown even if collapsing
            // hides it through onExtensionCollapsed.
            rongExtension.collapseExtension();
            recordContainer.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.iv_photo) {//photo
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};

            // The picker opens only when this call returns true; otherwise nothing else happens on
            // this click.
            if (PermissionCheckUtil.requestPermissions(this, permissions)) {
                Intent pictureIntent = new Intent(getActivity(), PictureSelectorActivity.class);
                startActivityForResult(pictureIntent, REQUEST_PHOTO);
            }
        } else if (v.getId() == R.id.iv_call) {//voip call
            // The conversation type extra is always the lowercased private type, whatever this
            // conversation's type is. setPackage limits the action to activities in this app.
            Intent voipIntent = new Intent("io.rong.intent.action.voip.SINGLEVIDEO");
            voipIntent.putExtra("conversationType", Conversation.ConversationType.PRIVATE.getName().toLowerCase());
            voipIntent.putExtra("targetId", getTargetId());
            voipIntent.putExtra("callAction", "ACTION_OUTGOING_CALL");
            voipIntent.setPackage(getActivity().getPackageName());
            startActivity(voipIntent);
        } else if (v.getId() == R.id.iv_location) {//location
            String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE};

            // All three permissions must be granted; if any is missing, the permissions are
            // requested and the picker does not open, so the user taps again afterwards.
            if (!PermissionCheckUtil.checkPermissions(getActivity(), permissions)) {
                PermissionCheckUtil.requestPermissions(this, permissions);
            } else {
                Intent locationIntent = new Intent(getActivity(), AMapLocationActivity.class);
                startActivityForResult(locationIntent, REQUEST_LOCATION);
            }
        }
    }


    /**
     * Invokes a declared no-argument method by reflection, even if it is not accessible.
     */
    private void invokeNoParameterMethod(Object objProxy, Class clazz, String method) {
        try {
            // getDeclaredMethod finds only methods declared on exactly clazz, not inherited ones,
            // and setAccessible lets private methods be invoked. Every failure is printed and
            // swallowed, and the caller carries on.
            Method methodObj = clazz.getDeclaredMethod(method);
            if (methodObj != null) {
                methodObj.setAccessible(true);
                methodObj.invoke(objProxy);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

}
