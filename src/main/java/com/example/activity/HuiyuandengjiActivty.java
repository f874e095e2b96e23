/*
 * A registration form with a name field, a phone field and two selectable rows for sex, submitted
 * by POST with the stored token. onViewClicked handles all three clickable views. The two rows set
 * the selection and type, and submit validates the input and sends it. Validation checks name,
 * phone presence, phone format and a chosen row, in that order, and the first failure stops with a
 * toast. A dialog covers the request and is dismissed in every callback path, but the screen
 * closes only when errcode is exactly 0.
 */
package com.example.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.bean.AllBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

public class HuiyuandengjiActivty extends BaseActivity2 {
    /**
     * 20 means no row has been picked yet. boy_lin sets 1 and nv_lin sets 0, submit refuses while
     * the value is still 20, and it is sent as the "sex" parameter.
     */
    public int type = 20;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huiyunadnegji_view);
        ButterKnife.bind(this);
        setTitle("会员登记");
        setLeftIcon(R.mipmap.fanhui);

    }

    @OnClick({R.id.boy_lin, R.id.nv_lin, R.id.submint_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.boy_lin:
                // The choice is exclusive: each row selects its own image and deselects the other.
                boy.setSelected(true);
                nv.setSelected(false);
                type = 1;
                break;
            case R.id.nv_lin:
                boy.setSelected(false);
                nv.setSelected(true);
                type = 0;
                break;
            case R.id.submint_view:
                // Each failed check toasts and returns before the dialog or the request, so
                // nothing is sent.
                if (TextUtils.isEmpty(xingming.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "请输入手机号");
                    return;
                }
                // Format is checked only after the emptiness test, so an empty phone gets the
                // "enter phone" toast rather than the format one.
                if (!UtilBox.isMobileNO(phone.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "手机号格式错误 请重新输入 ");
                    return;
                }
                if (type==20){
                    MyTools.showToast(getBaseContext(), "请选择性别");
                    return;
                }
                // The proxy check comes after validation but before the dialog, so a skipped send
                // leaves no dialog open.
                boolean wifiProxy = UtilBox.isWifiProxy(HuiyuandengjiActivty.this);
                if (wifiProxy) {
                    return;
                }
                UtilBox.showDialog(HuiyuandengjiActivty.this, "提交中");
                Map<String, String> stringStringMap = new HashMap<>();
                // The association id comes from the "id" intent extra. If the extra is missing, +
                // "" sends the text "null".
                stringStringMap.put("association_id", getIntent().getStringExtra("id") + "");
                stringStringMap.put("name", xingming.getText().toString() + "");
                stringStringMap.put("sex", type + "");
                stringStringMap.put("phone", phone.getText().toString());
                stringStringMap.put("user_id",  SharedPreferenceUtil.getStringData("user_id")+ "");
                PostRequest<String> header = OkGo.<String>post(MyUrl.submint)
                        .headers("token",SharedPreferenceUtil.getStringData("token"));
                header.params(stringStringMap).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        AllBean allBean = new Gson().fromJson(body, AllBean.class);
                        // On a negative errcode the server's message is shown and the dialog
                        // closed, but the form stays open.
                        if (allBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), allBean.getMsg());
                            UtilBox.dismissDialog();
                            return;
                        }
                        // A non-negative errcode still shows the server message, but only 0 closes
                        // the form. For example, errcode 1 toasts its message and leaves the
                        // fields for another try.
                        MyTools.showToast(getBaseContext(), allBean.getMsg());
                        UtilBox.dismissDialog();
                        if (allBean.getErrcode()==0){
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network failures dismiss the dialog too, so it never stays up after the
                        // callback.
                        UtilBox.dismissDialog();
                        MyTools.showToast(getBaseContext(), "网络错误，请稍后重试");
                    }
                });
                break;
        }
    }

    /**
     * These fields are declared after use, but ButterKnife.bind in onCreate fills them before any
     * click can reach onViewClicked.
     */
    @BindView(R.id.xingming)
    EditText xingming;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.boy)
    ImageView boy;
    @BindView(R.id.boy_lin)
    LinearLayout boyLin;
    @BindView(R.id.nv)
    ImageView nv;
    @BindView(R.id.nv_lin)
    LinearLayout nvLin;
    @BindView(R.id.submint_view)
    TextView submintView;
}
