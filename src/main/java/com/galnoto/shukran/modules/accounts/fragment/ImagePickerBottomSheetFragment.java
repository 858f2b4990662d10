/*
 * Shows a bottom sheet whose rows let the user take a photo, pick one from the gallery or, in one
 * case, remove the current photo. The arguments Bundle decides whether the remove row appears and
 * whether the title changes. The remove action goes only to the callback handed in through
 * setDataArguments. Taking a photo first needs the camera permission, so the camera opens either
 * right away or later from onRequestPermissionsResult. Every action that goes ahead closes the
 * sheet with dismissAllowingStateLoss.
 */
package com.galnoto.shukran.modules.accounts.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.commons.PermissionUtil;
import com.galnoto.shukran.modules.commons.widgets.contract.ComponentCallbackContract;
import com.galnoto.shukran.utils.LocaleHelper;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.utils.photopicker.ShukranImage;

public class ImagePickerBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Set only through setDataArguments. If that is never called it stays null, and the remove row
     * then just closes the sheet.
     */
    private ComponentCallbackContract callbackContract;
    /**
     * The same code is passed to PermissionUtil.hasPermission and checked in
     * onRequestPermissionsResult, so the two must always match or a granted permission will never
     * open the camera.
     */
    private int CAMERA_REQUEST_CODE = 101;
    private int STORAGE_REQUEST_CODE = 102;

    public void setDataArguments(ComponentCallbackContract callbackContract) {
        this.callbackContract = callbackContract;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleHelper.onAttach(getActivity());
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_layout_image_picker, container, false);
        view.findViewById(R.id.picker_camera).setOnClickListener(this);
        view.findViewById(R.id.picker_gallery).setOnClickListener(this);
        TextView removePhoto=(TextView)view.findViewById(R.id.picker_remove_photo);
        // Without arguments the remove row keeps the visibility set in the layout, and the title
        // keeps its layout text.
        if(getArguments()!=null){
            // picker type 2 is the profile picture picker
            if(getArguments().getInt("arg_picker_type")==2 &&
                    getArguments().getBoolean("arg_is_profile_pic_exists")){
                removePhoto.setVisibility(View.VISIBLE);
                // The listener is attached only when the row is visible, so a hidden row can never
                // send a remove click.
                removePhoto.setOnClickListener(this);
            }else {
                removePhoto.setVisibility(View.GONE);
            }
            // Any picker type other than 2 replaces the title with the attachment string, and type
            // 2 keeps the layout title.
            if(getArguments().getInt("arg_picker_type")!=2) {
                TextView title = view.findViewById(R.id.picker_title);
                title.setText(StringsRepository.getString(R.string.attachment, getActivity()));
            }
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.picker_camera:
                // The camera opens and the sheet closes only when hasPermission returns true.
                // Otherwise the sheet stays open so that onRequestPermissionsResult can still open
                // the camera on this fragment.
                if (getActivity() != null && PermissionUtil.hasPermission(this, Manifest.permission.CAMERA,
                        StringsRepository.getString(R.string.permission_camera_rationale_1, getActivity()),
                        CAMERA_REQUEST_CODE, StringsRepository.getString(R.string.permission_camera_title, getActivity()))) {
                    ShukranImage.openCamera(getActivity(), 0);
                    dismissAllowingStateLoss();
                }
                break;
            case R.id.picker_gallery:
                // The gallery row opens with no permission check and closes the sheet at once.
                ShukranImage.openGallery(getActivity(), 0);
                dismissAllowingStateLoss();
                break;
            case R.id.picker_remove_photo:
                if (callbackContract != null) {
                    callbackContract.onClick(R.id.picker_remove_photo);
                }
                // The sheet closes whether or not a callback was set.
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_REQUEST_CODE) {
            // An empty grantResults array, which Android delivers when the request is cancelled,
            // or a denial leaves the sheet open and opens nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ShukranImage.openCamera(getActivity(), 0);
                dismissAllowingStateLoss();
            }
        }
    }



}
