/*
 * Screen for writing a text post with up to nine images and sending it to the server as one POST
 * request. The user types into an EditText whose length is echoed as a counter and taps tiles in a
 * three-column grid. onEvent opens a single-image picker, and onActivityResult inserts the picked
 * path into list2. list2 backs the grid and always ends with one empty placeholder entry, so its
 * size is the image count plus one. On submit, inviDate checks the text, gathers the non-empty
 * paths into files and picks the request branch from list2's size.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.Adpater.AddhuatiAdpater;
import com.example.bean.AllBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.example.view.HostCallback;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity hands itself to the adapter as its HostCallback in onCreate, which ties grid taps
 * to onEvent.
 */
public class AddHuatiActivity extends BaseActivity2 implements HostCallback {
    @BindView(R.id.himede)
    EditText himede;
    /**
     * Picked image paths followed by a single "" placeholder; onCreate seeds the placeholder and
     * onActivityResult keeps it as the last entry, e.g. two picks give [a, b, ""].
     */
    List<String> list2 = new ArrayList<>();
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.recy_view)
    RecyclerView recyView;
    /**
     * Compressed path of the most recently picked image, written only in onActivityResult before
     * it is appended to list2.
     */
    private String path="";
    @BindView(R.id.fabu)
    TextView fabu;

    /**
     * Grid adapter built over list2; onActivityResult calls notifyDataSetChanged on it after list2
     * changes.
     */
    private AddhuatiAdpater addhuatiAdpater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addhuati_view);
        // Binding must come after setContentView, because the generated binding looks up each view
        // by id in the inflated layout and throws if one is missing.
        ButterKnife.bind(this);
        setTitle("发布");
        setLeftIcon(R.mipmap.fanhui);
        // Only onTextChanged does work; the other two callbacks are empty but required by the
        // TextWatcher interface.
        himede.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 200, e.g. typing 12 characters shows "12/200";
                // this line only displays the count and does not cut the text.
                text.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Seeds the placeholder before the adapter is built, so the grid starts with one tile and
        // onActivityResult always has a last entry to remove; on an empty list, remove(size - 1)
        // would throw.
        list2.add("");
        addhuatiAdpater = new AddhuatiAdpater(list2, getBaseContext());
        // Three tiles per row.
        GridLayoutManager firstManager = new GridLayoutManager(getBaseContext(), 3);
        addhuatiAdpater.setHostCallback(this);
        recyView.setLayoutManager(firstManager);
        recyView.setAdapter(addhuatiAdpater);
        // Tapping the publish view runs the check-and-upload path in inviDate.
        fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inviDate();
            }
        });
    }

    /**
     * Validates the text, then uploads it with every picked image in one request. It returns early
     * with a toast on empty text, and silently when UtilBox.isWifiProxy reports true; the progress
     * dialog is shown only after both checks pass, and each callback dismisses it.
     */
    private void inviDate() {
        // Whitespace-only text passes this check, since isEmpty tests only for zero length.
        if (TextUtils.isEmpty(himede.getText().toString())) {
            MyTools.showToast(getBaseContext(), "请输入您要发布的文字信息");
            return;
        }
        if (UtilBox.isWifiProxy(AddHuatiActivity.this)) {
            return;
        } else {
            UtilBox.showDialog(AddHuatiActivity.this, "上传中");
        }

        // Form fields sent with every branch; prefixing "" means a null from getStringData is sent
        // as the text "null" rather than failing.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("title", "" + himede.getText().toString());
        // files is emptied first so that tapping publish again, for example after a network error,
        // does not add the same images a second time.
        files.clear();
        // Copies every entry except the placeholder, keeping order, so files[i] is the i-th picked
        // image; e.g. list2 [a, b, ""] gives files [a, b].
        for (int i = 0; i < list2.size(); i++) {
            if (!list2.get(i).equals("")) {
                files.add(new File(list2.get(i)));
            }
        }
        // The "onway" flag is written before the request is sent, so it is set whether or not the
        // upload later succeeds.
        SharedPreferenceUtil.SaveData("onway","1");
        // A list2 size of n sends n - 1 files under keys "0" to "n - 2"; e.g. three picks give [a,
        // b, c, ""], size 4, which takes the branch sending keys "0", "1" and "2". Size 1 means no
        // images, so only the text fields are posted.
        if (list2.size() == 1) {
            // The token header is read from SharedPreferenceUtil at the moment of sending, not
            // cached on the activity.
            OkGo.<String>post(MyUrl.addlundaodes)
                    .headers("token", SharedPreferenceUtil.getStringData("token"))
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String s = response.body();
                            UtilBox.dismissDialog();
                            // The body is parsed into AllBean, and only the sign of its errcode
                            // decides what happens next.
                            AllBean allBean = new Gson().fromJson(s, AllBean.class);
                            // A negative errcode opens the login screen and zero closes this
                            // screen. Any positive code only dismisses the dialog, leaving the
                            // user on the form with no message.
                            if (allBean.getErrcode()<0){
                                MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                                startActivity(new Intent(getBaseContext(),LoginActivity.class));
                                // Besides opening login, this text-only branch also blanks the
                                // stored user_id.
                                SharedPreferenceUtil.SaveData("user_id", "");
                            }else if (allBean.getErrcode() == 0) {
                                MyTools.showToast(getBaseContext(), "发表成功");
                                // Finishing after success returns the user to the previous screen;
                                // the typed text and picked images are dropped with the activity.
                                finish();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // On a failed request the dialog is closed and a network-error toast
                            // shown; list2 keeps its entries, so publish can be tapped again and
                            // files is rebuilt from list2.
                            super.onError(response);
                            UtilBox.dismissDialog();
                            MyTools.showToast(getBaseContext(), "网络错误，请稍后重试");
                        }
                    });

        } else if (list2.size() == 2) {
            // One image, sent under key "0".
            OkGo.<String>post(MyUrl.addlundaodes)
                    .headers("token", SharedPreferenceUtil.getStringData("token"))
                    .params(map)
                    .params("0", files.get(0))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String s = response.body();
                            UtilBox.dismissDialog();
                            AllBean allBean = new Gson().fromJson(s, AllBean.class);
                            if (allBean.getErrcode()<0){
                                MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                                startActivity(new Intent(getBaseContext(),LoginActivity.class));
                            }else if (allBean.getErrcode() == 0) {
                                MyTools.showToast(getBaseContext(), "发表成功");
                                finish();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            UtilBox.dismissDialog();
                            MyTools.showToast(getBaseContext(), "网络错误，请稍后重试");
                        }
                    });
        } else if (list2.size() == 3) {
            // Two images, under keys "0" and "1".
            OkGo.<String>post(MyUrl.addlundaodes)
                    .headers("token", SharedPreferenceUtil.getStringData("token"))
                    .params(map)
                    .params("0", files.get(0))
                    .params("1", files.get(1))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String s = response.body();
                            UtilBox.dismissDialog();
                            AllBean allBean = new Gson().fromJson(s, AllBean.class);
                            if (allBean.getErrcode()<0){
                                MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                                startActivity(new Intent(getBaseContext(),LoginActivity.class));
                            }else if (allBean.getErrcode() == 0) {
                                MyTools.showToast(getBaseContext(), "发表成功");
                                finish();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            UtilBox.dismissDialog();
                            MyTools.showToast(getBaseContext(), "网络错误，请稍后重试");
                        }
                    });
        } else if (list2.size() == 4) {
            // Three images, under keys "0" to "2".
            OkGo.<String>post(MyUrl.addlundaodes)
                    .headers("token", SharedPreferenceUtil.getStringData("token"))
                    .params(map)
                    .params("0", files.get(0))
                    .params("1", files.get(1))
                    .params("2", files.get(2))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String s = response.body();
                            UtilBox.dismissDialog();
                            AllBean allBean = new Gson().fromJson(s, AllBean.class);
                            if (allBean.getErrcode()<0){
                                MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                                startActivity(new Intent(getBaseContext(),LoginActivity.class));
                            }else if (allBean.getErrcode() == 0) {
                                MyTools.showToast(getBaseContext(), "发表成功");
                                finish();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            UtilBox.dismissDialog();
                            MyTools.showToast(getBaseContext(), "网络错误，请稍后重试");
                        }
                    });
        } else if (list2.size() == 5) {
            // Four images, under keys "0" to "3".
            OkGo.<String>post(MyUrl.addlundaodes)
                    .headers("token", SharedPreferenceUtil.getStringData("token"))
                    .params(map)
                    .params("0", files.get(0))
                    .params("1", files.get(1))
                    .params("2", files.get(2))
                    .params("3", files.get(3))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String s = response.body();
                            UtilBox.dismissDialog();
                            AllBean allBean = new Gson().fromJson(s, AllBean.class);
                            if (allBean.getErrcode()<0){
                                MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                                startActivity(new Intent(getBaseContext(),LoginActivity.class));
                            }else if (allBean.getErrcode() == 0) {
                                MyTools.showToast(getBaseContext(), "发表成功");
                                finish();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            UtilBox.dismissDialog();
                            MyTools.showToast(getBaseContext(), "网络错误，请稍后重试");
                        }
                    });
        } else if (list2.size() == 6) {
            // Five images, under keys "0" to "4".
            OkGo.<String>post(MyUrl.addlundaodes)
                    .headers("token", SharedPreferenceUtil.getStringData("token"))
                    .params(map)
                    .params("0", files.get(0))
                    .params("1", files.get(1))
                    .params("2", files.get(2))
                    .params("3", files.get(3))
                    .params("4", files.get(4))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String s = response.body();
                            UtilBox.dismissDialog();
                            AllBean allBean = new Gson().fromJson(s, AllBean.class);
                            if (allBean.getErrcode()<0){
                                MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                                startActivity(new Intent(getBaseContext(),LoginActivity.class));
                            }else if (allBean.getErrcode() == 0) {
                                MyTools.showToast(getBaseContext(), "发表成功");
                                finish();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            UtilBox.dismissDialog();
                            MyTools.showToast(getBaseContext(), "网络错误，请稍后重试");
                        }
                    });
        } else if (list2.size() == 7) {
            // Six images, under keys "0" to "5"; key "4" is added before "3", but each key still
            // carries the file with the same index.
            OkGo.<String>post(MyUrl.addlundaodes)
                    .headers("token", SharedPreferenceUtil.getStringData("token"))
                    .params(map)
                    .params("0", files.get(0))
                    .params("1", files.get(1))
                    .params("2", files.get(2))
                    .params("4", files.get(4))
                    .params("3", files.get(3))
                    .params("5", files.get(5))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String s = response.body();
                            UtilBox.dismissDialog();
                            AllBean allBean = new Gson().fromJson(s, AllBean.class);
                            if (allBean.getErrcode()<0){
                                MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                                startActivity(new Intent(getBaseContext(),LoginActivity.class));
                            }else if (allBean.getErrcode() == 0) {
                                MyTools.showToast(getBaseContext(), "发表成功");
                                finish();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            UtilBox.dismissDialog();
                            MyTools.showToast(getBaseContext(), "网络错误，请稍后重试");
                        }
                    });
        } else if (list2.size() == 8) {
            // Seven images, under keys "0" to "6".
            OkGo.<String>post(MyUrl.addlundaodes)
                    .headers("token", SharedPreferenceUtil.getStringData("token"))
                    .params(map)
                    .params("0", files.get(0))
                    .params("1", files.get(1))
                    .params("2", files.get(2))
                    .params("4", files.get(4))
                    .params("3", files.get(3))
                    .params("5", files.get(5))
                    .params("6", files.get(6))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String s = response.body();
                            UtilBox.dismissDialog();
                            AllBean allBean = new Gson().fromJson(s, AllBean.class);
                            if (allBean.getErrcode()<0){
                                MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                                startActivity(new Intent(getBaseContext(),LoginActivity.class));
                            }else if (allBean.getErrcode() == 0) {
                                MyTools.showToast(getBaseContext(), "发表成功");
                                finish();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            UtilBox.dismissDialog();
                            MyTools.showToast(getBaseContext(), "网络错误，请稍后重试");
                        }
                    });
        } else if (list2.size() == 9) {
            // Eight images, under keys "0" to "7".
            OkGo.<String>post(MyUrl.addlundaodes)
                    .headers("token", SharedPreferenceUtil.getStringData("token"))
                    .params(map)
                    .params("0", files.get(0))
                    .params("1", files.get(1))
                    .params("2", files.get(2))
                    .params("4", files.get(4))
                    .params("3", files.get(3))
                    .params("5", files.get(5))
                    .params("6", files.get(6))
                    .params("7", files.get(7))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String s = response.body();
                            UtilBox.dismissDialog();
                            AllBean allBean = new Gson().fromJson(s, AllBean.class);
                            if (allBean.getErrcode()<0){
                                MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                                startActivity(new Intent(getBaseContext(),LoginActivity.class));
                            }else if (allBean.getErrcode() == 0) {
                                MyTools.showToast(getBaseContext(), "发表成功");
                                finish();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            UtilBox.dismissDialog();
                            MyTools.showToast(getBaseContext(), "网络错误，请稍后重试");
                        }
                    });
        } else if (list2.size() == 10) {
            // Nine images, the most onEvent allows, under keys "0" to "8".
            OkGo.<String>post(MyUrl.addlundaodes)
                    .headers("token", SharedPreferenceUtil.getStringData("token"))
                    .params(map)
                    .params("0", files.get(0))
                    .params("1", files.get(1))
                    .params("2", files.get(2))
                    .params("4", files.get(4))
                    .params("3", files.get(3))
                    .params("5", files.get(5))
                    .params("6", files.get(6))
                    .params("7", files.get(7))
                    .params("8", files.get(8))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String s = response.body();
                            UtilBox.dismissDialog();
                            AllBean allBean = new Gson().fromJson(s, AllBean.class);
                            if (allBean.getErrcode()<0){
                                MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                                startActivity(new Intent(getBaseContext(),LoginActivity.class));
                            }else if (allBean.getErrcode() == 0) {
                                // Only the nine-image branch writes "onway" as "1" again here,
                                // after success; the same value was already stored before sending.
                                SharedPreferenceUtil.SaveData("onway","1");
                                MyTools.showToast(getBaseContext(), "发表成功");
                                finish();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            UtilBox.dismissDialog();
                            MyTools.showToast(getBaseContext(), "网络错误，请稍后重试");
                        }
                    });
        }
    }

    /**
     * Called through HostCallback; the id argument is not read here, and the only decision is
     * whether one more image may be added.
     */
    @Override
    public void onEvent(String id) {
        // Size 10 means nine images plus the trailing placeholder, which is the cap; below that
        // the picker opens.
        if (list2.size() == 10) {
            MyTools.showToast(getBaseContext(), "最多选九张图片");
        } else {
            InputCamera();
        }
    }
    /**
     * Opens the PictureSelector gallery for exactly one PNG image at a time, with the camera
     * allowed and compression on; the choice comes back through onActivityResult under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void InputCamera() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .isCamera(true)
                .imageFormat(PictureMimeType.PNG)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .enableCrop(false)
                .compress(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(true)
                .previewEggs(false)
                .cropCompressQuality(80)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .videoMaxSecond(15)
                .videoMinSecond(10)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
    /**
     * Result list from the most recent pick; only its first element is used.
     */
    private List<LocalMedia> selectList;
    public int po=0;
    /**
     * Files to upload, rebuilt by inviDate from list2 on each publish; the file at index i is sent
     * under key "i".
     */
    public List<File> files = new ArrayList<>();
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call comes first so the base activity still sees every result.
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is not RESULT_OK, so list2 and the grid are left unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Since maxSelectNum is 1, the result holds one item; the compressed path is
                    // used because compress(true) was set in InputCamera.
                    path = selectList.get(0).getCompressPath();
                    // Removing the placeholder, appending the path and re-adding "" keeps the
                    // placeholder last, e.g. [a, ""] becomes [a, b, ""].
                    list2.remove(list2.size() - 1);
                    list2.add(path);
                    list2.add("");
                    // The whole grid is redrawn, because the list changed at more than one
                    // position.
                    addhuatiAdpater.notifyDataSetChanged();
                    break;
            }
        }
    }
}
