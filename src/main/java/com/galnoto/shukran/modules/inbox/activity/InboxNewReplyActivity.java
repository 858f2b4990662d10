/*
 * Lets the user compose either a reply to an existing inbox thread or a new message with its own
 * subject, optionally with image attachments. setUpToolBar must run before initializePresenter,
 * because initializeView reads the toolbar and its header text view. Text edits, the camera
 * button, picked images and the send button are all forwarded to the presenter, which calls back
 * through the view contract. After a send succeeds, the presenter receives the message id, and the
 * attachments are uploaded by FileUploadingService. The service reports back through a local
 * broadcast, and the activity ends with RESULT_OK on success or when the user dismisses a failure
 * dialog.
 */
package com.galnoto.shukran.modules.inbox.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.modules.accounts.data.UploadFileData;
import com.galnoto.shukran.modules.accounts.fragment.ImagePickerBottomSheetFragment;
import com.galnoto.shukran.modules.commons.base.BaseActivity;
import com.galnoto.shukran.modules.commons.base.RecyclerViewListner;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.service.FileUploadingService;
import com.galnoto.shukran.modules.commons.widgets.adapter.PaddingItemDecoration;
import com.galnoto.shukran.modules.commons.widgets.contract.ComponentCallbackContract;
import com.galnoto.shukran.modules.home.fragment.HelpDialog;
import com.galnoto.shukran.modules.inbox.adapters.InboxNewReplyImageAdapter;
import com.galnoto.shukran.modules.inbox.contracts.InboxNewReplyContract;
import com.galnoto.shukran.modules.inbox.presenter.InboxNewReplyPresenter;
import com.galnoto.shukran.utils.Logger;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.utils.photopicker.DefaultCallback;
import com.galnoto.shukran.utils.photopicker.ShukranImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InboxNewReplyActivity extends BaseActivity implements InboxNewReplyContract.View,
        RecyclerViewListner.OnItemClickListener,
        View.OnClickListener,
        ComponentCallbackContract {

    private static final String PHOTOS_KEY = "image_photos_list";
    private static final String ACTION_UPLOAD = "com.galnoto.shukran.modules.commons.service.inbox.action.UPLOAD";
    private String title;
    private int messageType;
    private int threadId;
    private InboxNewReplyImageAdapter mInboxNewReplyAdapter;
    private TextView txtInboxHeader;


    private EditText editInboxHeader;

    private ImageView mInboxCamera;

    private InboxNewReplyContract.Presenter mPresenter;


    private ImageView mInboxClose;
    private ImageView mInboxSend;

    private RecyclerView mInboxNewReplyRecyclerView;
    private View attachmentDivider;
    private EditText editInboxMsg;

    private Toolbar toolbar;

    private ArrayList<File> photos = new ArrayList<>();
    private TextWatcher textWatcherMessageBody;
    /**
     * The MIME type is taken from the first file only and applied to the whole batch, so files
     * must be non-empty or get(0) throws IndexOutOfBoundsException. For example, "photo.jpg" gives
     * "image/jpeg" for every file in the list.
     */
    private UploadFileData convertToUploadData(List<File> files) {
        return new UploadFileData(files, getMimeType(Uri.fromFile(files.get(0)).toString()));
    }

    /**
     * These static bridges are what the anonymous text watcher, picker callback, receiver and
     * dialog lambdas call to reach this instance's private members.
     */
    static InboxNewReplyContract.Presenter presenterOf(InboxNewReplyActivity instance) {
        return instance.mPresenter;
    }

    static UploadFileData uploadDataOf(InboxNewReplyActivity instance, List files) {
        return instance.convertToUploadData(files);
    }

    static void handlePhotosReturned(InboxNewReplyActivity instance, List files) {
        instance.onPhotosReturned(files);
    }

    static void returnInboxResult(InboxNewReplyActivity instance) {
        instance.setInboxResult();
    }

    /**
     * Returns null when MimeTypeMap knows no type for the extension, including URLs with no
     * extension at all.
     */
    private String getMimeType(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        String mimeType = null;
        if (extension != null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return mimeType;
    }

    /**
     * The presenter is created before the watcher, because the watcher forwards every edit to it.
     * The watcher in turn must exist before initializeView attaches it to the message field.
     */
    private void initializePresenter() {
        mPresenter = new InboxNewReplyPresenter(this);
        textWatcherMessageBody = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                presenterOf(InboxNewReplyActivity.this).onMessageUpdate(s.toString());
            }
        };
        initializeView();

    }

    private void initializeView() {
        mInboxNewReplyRecyclerView = findViewById(R.id.recycler_view_inbox_image);
        // These three views are looked up inside the toolbar, so setUpToolBar must already have
        // found R.id.toolbar_inbox_new_reply.
        mInboxSend = toolbar.findViewById(R.id.img_inbox_send);
        // Send starts disabled and dimmed until the presenter calls updateSendIcon(true).
        updateSendIcon(false);
        mInboxCamera = toolbar.findViewById(R.id.img_inbox_camera);
        mInboxClose = toolbar.findViewById(R.id.img_inbox_close);

        editInboxHeader = findViewById(R.id.edit_inbox_header);
        editInboxMsg = findViewById(R.id.edit_inbox_msg);
        editInboxMsg.addTextChangedListener(textWatcherMessageBody);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            messageType = bundle.getInt("arg_message_type");
            String thread = bundle.getString("thread_id");
            // The thread id arrives as a string; a missing value becomes 0, and a non-numeric one
            // throws NumberFormatException.
            threadId = thread != null ? Integer.parseInt(thread) : 0;

        }
        // Type 1 means a reply: the subject is built from reply_subject with the thread title and
        // locked. Any other value, including 0 when there are no extras, gives an editable subject
        // for a new message.
        if (messageType == 1) {
            txtInboxHeader.setText(StringsRepository.getString(R.string.title_activity_reply, this));
            String header = StringsRepository.getString(R.string.reply_subject, this, title);
            editInboxHeader.setText(header);
            editInboxHeader.setEnabled(false);

        } else {
            txtInboxHeader.setText(StringsRepository.getString(R.string.title_activity_new_reply, this));
            editInboxHeader.setEnabled(true);
        }
        attachmentDivider = findViewById(R.id.divider);

        setOnClickListeners();
    }

    /**
     * The picked files go to the presenter rather than the adapter, since the adapter is built on
     * the presenter. The strip and divider are made visible before the refresh.
     */
    private void onPhotosReturned(List<File> imageFiles) {
        setAttachmentLayoutsVisibility(View.VISIBLE);
        mPresenter.addInboxAttachments(imageFiles);
        mInboxNewReplyAdapter.notifyDataSetChanged();
        // Scroll to last position
        mInboxNewReplyRecyclerView.scrollToPosition(photos.size() - 1);
    }

    private void setAttachmentLayoutsVisibility(int visibility) {
        mInboxNewReplyRecyclerView.setVisibility(visibility);
        attachmentDivider.setVisibility(visibility);
    }

    /**
     * RESULT_OK tells the calling screen the message was sent before this screen closes.
     */
    private void setInboxResult() {
        setResult(RESULT_OK);
        finish();
    }

    private void setOnClickListeners() {
        mInboxSend.setOnClickListener(this);
        mInboxCamera.setOnClickListener(this);
        mInboxClose.setOnClickListener(this);
        setUpRecyclerAdapter();
    }


    /**
     * Sets the picker's folder name, copies camera photos (but not gallery picks) into the public
     * gallery folder, and allows multiple selection. onDestroy clears this configuration.
     */
    private void setUpPhotos() {
        ShukranImage.configuration(this)
                .setImagesFolderName("Shukran Photos")
                .setCopyTakenPhotosToPublicGalleryAppFolder(true)
                .setCopyPickedImagesToPublicGalleryAppFolder(false)
                .setAllowMultiplePickInGallery(true);
    }

    /**
     * The adapter reads its items from the presenter. The horizontal manager plus the _8dp padding
     * decoration gives a single scrolling row of thumbnails.
     */
    private void setUpRecyclerAdapter() {
        mInboxNewReplyAdapter = new InboxNewReplyImageAdapter(mPresenter);
        mInboxNewReplyRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mInboxNewReplyRecyclerView.setHasFixedSize(true);
        mInboxNewReplyRecyclerView.addItemDecoration(new PaddingItemDecoration(getResources()
                .getDimensionPixelSize(R.dimen._8dp)));
        mInboxNewReplyRecyclerView.setAdapter(mInboxNewReplyAdapter);
    }

    /**
     * The default action-bar title is hidden because the header text is shown in txt_inbox_header
     * instead; that view stays null if the toolbar is not found.
     */
    private void setUpToolBar() {
        toolbar = findViewById(R.id.toolbar_inbox_new_reply);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null)
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            txtInboxHeader = toolbar.findViewById(R.id.txt_inbox_header);
        }
    }

    @Override
    public void OnItemClick(View view, int position) {

    }

    /**
     * Hides the keyboard first so the snackbar telling the user the photo limit is reached is not
     * covered.
     */
    @Override
    public void showSnackbar() {
        hideSoftKeyBoard();
        showSnackbar(StringsRepository.getString(R.string.max_photos_uploaded, this), false);
    }

    /**
     * Called by the presenter once the last attachment is gone, collapsing the strip and its
     * divider.
     */
    @Override
    public void allAttachmentsRemoved() {
        setAttachmentLayoutsVisibility(View.GONE);
    }

    @Override
    protected ScopedPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Used when there is nothing left to upload: the progress indicator is dismissed and the
     * screen closes with RESULT_OK.
     */
    @Override
    public void handleResult() {
        hideProgress();
        setInboxResult();

    }

    public void hideProgress() {
        hideDynamicProgress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ShukranImage decodes the picker or camera result and answers through exactly one of
        // these callbacks.
        ShukranImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagesPicked(List<File> imageFiles, int source, int type) {
                handlePhotosReturned(InboxNewReplyActivity.this, imageFiles);
            }

            @Override
            public void onImagePickerError(Exception e, int source, int type) {
                // Picker errors are only printed; the attachment list and UI are left unchanged.
                e.printStackTrace();
            }

            @Override
            public void onCanceled(int source, int type) {
                if (source == 2) {
                    // Remove the photo that was taken but then canceled
                    File photoFile = ShukranImage.lastlyTakenButCanceledPhoto(InboxNewReplyActivity.this);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });
    }

    @Override
    public void onClick(int positon) {

    }

    @Override
    protected void onConnectivityChange(boolean isConnected) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox_reply);
        setUpToolBar();
        initializePresenter();

        // After recreation, the list saved in onSaveInstanceState replaces the empty one. The same
        // list object is handed to the presenter and saved again on the next onSaveInstanceState.
        if (savedInstanceState != null) {
            photos = (ArrayList<File>) savedInstanceState.getSerializable(PHOTOS_KEY);
        }
        mPresenter.setInboxAttachments(photos);
        setUpPhotos();
    }

    @Override
    protected void onDestroy() {
        // Clears the picker configuration set in setUpPhotos before the activity is torn down.
        ShukranImage.clearConfiguration(this);
        super.onDestroy();
    }

    @Override
    public void onEmailSentSuccess(String successMsg, String messageId) {
        // The new message id is handed to the presenter for the attachment step, which ends in
        // either startUploadingImage or handleResult.
        mPresenter.checkForImages(messageId);
    }

    /**
     * Any API error stops the progress indicator and shows the server's message, leaving the draft
     * on screen.
     */
    @Override
    public void onError(int errorId, Errors errors, int tag) {
        hideProgress();
        hideSoftKeyBoard();
        showSnackbar(errors.message, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(PHOTOS_KEY, photos);
    }

    @Override
    public void onSubjectError(int tag) {
        // Only tag -1 produces the subject error snackbar; other tags are ignored here.
        if (tag == -1) {
            hideSoftKeyBoard();
            showSnackbar(StringsRepository.getString(R.string.inbox_subject_error, this), false);
        }
    }


    /**
     * Each call registers a new receiver for "profile_response_action". The receiver unregisters
     * itself on its first broadcast, so each upload run gets exactly one answer. A retry therefore
     * registers a fresh receiver before restarting the service. On success, or when the user
     * dismisses either failure dialog, the screen closes with RESULT_OK.
     */
    public void registerAttachmentUploadReceiver() {
        final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                final boolean status = intent.getBooleanExtra("extra_inbox_status", false);
                Logger.error(this, "broad cast " + status);
                // Unregister from the same place the receiver was registered with
                LocalBroadcastManager.getInstance(InboxNewReplyActivity.this).unregisterReceiver(this);
                InboxNewReplyActivity.this.hideProgress();
                if (status) {
                    returnInboxResult(InboxNewReplyActivity.this);
                } else {
                    // extra_upload_retry decides between a retry/cancel dialog and a plain OK
                    // dialog for failures that cannot be retried.
                    boolean isUploadRetry = intent.getBooleanExtra("extra_upload_retry", false);
                    if (isUploadRetry) {
                        new HelpDialog.Builder(InboxNewReplyActivity.this.getSupportFragmentManager())
                                .setTitle(StringsRepository.getString(R.string.upload_failed_title, context))
                                .setMessage(StringsRepository.getString(R.string.upload_failure_msg, context))
                                .setButtonNegative(StringsRepository.getString(R.string.cancel, context))
                                .setNegativeListener((dialog, view) -> returnInboxResult(InboxNewReplyActivity.this))
                                .setButtonPositive(StringsRepository.getString(R.string.txt_retry, context))
                                .setPositiveListener((dialog, view) -> {
                                    // The file id for the retried upload is read from the nested
                                    // extra_bundle under the service's EXTRA_FILE_ID key.
                                    final Bundle bundle = intent.getBundleExtra("extra_bundle");
                                    String fileId = null;
                                    if (bundle != null) {
                                        fileId = bundle.getString("com.galnoto.shukran.modules.commons.service.extra.EXTRA_FILE_ID");
                                    } else {
                                        returnInboxResult(InboxNewReplyActivity.this);
                                    }
                                    registerAttachmentUploadReceiver();
                                    // Only the files listed in extra_upload_failure_list are
                                    // resent. Their MIME type again comes from the first of them.
                                    FileUploadingService.startUploadingForInbox(context,
                                            uploadDataOf(InboxNewReplyActivity.this, (List) intent.getSerializableExtra("extra_upload_failure_list")),
                                            ACTION_UPLOAD, fileId);
                                })
                                .showDialog();
                    } else {
                        new HelpDialog.Builder(InboxNewReplyActivity.this.getSupportFragmentManager())
                                .setTitle(StringsRepository.getString(R.string.upload_failed_title, context))
                                .setMessage(StringsRepository.getString(R.string.attachment_upload_fail, context))
                                .setButtonNegative(StringsRepository.getString(R.string.ok, context))
                                .setNegativeListener((dialog, view) -> returnInboxResult(InboxNewReplyActivity.this))
                                .showDialog();
                    }
                }
            }
        };
        final IntentFilter filter = new IntentFilter("profile_response_action");
        // FileUploadingService answers through LocalBroadcastManager
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, filter);
    }

    /**
     * Opens the image-source chooser with picker type 1. The activity is passed in through
     * setDataArguments.
     */
    @Override
    public void showBottomSheetFragment() {
        Bundle bundle = new Bundle();
        bundle.putInt("arg_picker_type", 1);
        ImagePickerBottomSheetFragment bottomSheetFragment = new ImagePickerBottomSheetFragment();
        bottomSheetFragment.setArguments(bundle);
        bottomSheetFragment.setDataArguments(this);
        bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
    }

    @Override
    public void showProgress() {
        showProgress(R.layout.progress);

    }

    @Override
    public void snowSnackbarAttached() {
        hideSoftKeyBoard();
        showSnackbar(StringsRepository.getString(R.string.max_photos_uploaded, this), false);
    }

    /**
     * The receiver is registered before the service starts so its broadcast cannot arrive unheard.
     * The application context is passed to the service, and the email id identifies the message
     * the files belong to.
     */
    @Override
    public void startUploadingImage(final String emailId) {


        registerAttachmentUploadReceiver();
        FileUploadingService.startUploadingForInbox(getApplication(), convertToUploadData(mPresenter.fetchImageAttachments()), ACTION_UPLOAD, emailId);

    }

    /**
     * The disabled state uses alpha 60 of 255, about 24% opacity, so the icon looks greyed out
     * while clicks are ignored.
     */
    @Override
    public void updateSendIcon(boolean isEnable) {
        if (isEnable) {
            mInboxSend.setEnabled(true);
            mInboxSend.setImageAlpha(255);
        } else {
            mInboxSend.setEnabled(false);
            mInboxSend.setImageAlpha(60);
        }
    }

    @Override
    public void onClick(View view) {
        // Send hides the keyboard, then routes a reply (type 1) with the thread id, or a new
        // message with the typed subject. Close finishes without setting a result.
        switch (view.getId()) {
            case R.id.img_inbox_send:
                hideSoftKeyBoard();
                if (messageType == 1) {
                    mPresenter.clickedMessageReplied(threadId, editInboxHeader.getText().toString(),
                            editInboxMsg.getText().toString());
                } else {
                    mPresenter.clickedMessageSend(editInboxHeader.getText().toString(), editInboxMsg.getText().toString());
                }

                break;
            case R.id.img_inbox_close:
                finish();
                break;
            case R.id.img_inbox_camera:

                mPresenter.pickPhoto();
                break;

            default:
                break;
        }
    }
}
