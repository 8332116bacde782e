/*
 * Base callback for HTTP requests. It wraps outgoing parameters in a data/head envelope, and it
 * unpacks the server's head/data envelope into a typed result. onPreExecute runs first: it
 * rewrites the caller's parameter map in place and stores the context that onSuccess later uses
 * for the login redirect. onSuccess(String) reads head.statusCode. Code "1000" deserializes data
 * with Gson into the class resolved for this callback and passes it to the subclass's
 * onSuccess(T). Code "1001" opens the login screen, and any other code shows a toast and calls
 * onFail. onError only dismisses the shared loading dialog and forwards the exception to onFail.
 */
package com.belridor.huhushop.http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.belridor.huhushop.HuHuApplication;
import com.belridor.huhushop.mycenter.view.activity.LoginActivity;
import com.belridor.huhushop.utils.StringNullAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.altador.framework.base.BaseResult;
import com.altador.framework.http.HttpEngineCallBack;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.utils.AppManagerUtil;
import com.altador.framework.utils.GeneralUtil;
import com.altador.framework.utils.LoadingDialogUtils;
import com.altador.framework.utils.SystemUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：    基类回调
 */

public abstract class HttpCallBack<T extends BaseResult> implements HttpEngineCallBack {

    /**
     * Assigned in onPreExecute and read in the "1001" branch of onSuccess, where it launches
     * LoginActivity.
     */
    private Context mContext;
    /**
     * Receives network errors from onError and server-side failures from onSuccess, including a
     * generic exception when the response JSON can't be read.
     */
    protected abstract void onFail(Exception reason);

    /**
     * Called only for status "1000", with a bean whose code and msg have already been copied from
     * the response head.
     */
    public abstract void onSuccess(T t);

    /**
     * @param context 上下文
     * @param maps    数据集合
     */
    @Override
    public void onPreExecute(Context context, Map<String, Object> maps) {
        mContext = context;
        Bundle bundle = new Bundle();
        //拼装参数
        if (!GeneralUtil.isNetConnect(context)) {
            Toast.makeText(AppManagerUtil.instance().currentActivity(), "当前网络异常", Toast.LENGTH_LONG).show();
            return;
        }
        // Every caller parameter is copied into one JSON object. If a put fails for one entry,
        // that entry is logged and dropped and the loop continues with the rest.
        JSONObject jsonObject = new JSONObject();
        Set<Map.Entry<String, Object>> entrySet = maps.entrySet();
        for (Map.Entry<String, Object> entry : entrySet) {
            try {
                jsonObject.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The map is cleared and refilled so the request body has just two keys. For example,
        // {phone=138, code=12} becomes {data={"phone":138,"code":12}, head={...}}.
        maps.clear();
        maps.put("data", jsonObject);

        JSONObject head = null;
        try {
            // Every request's head carries the app version code as a string, the OS version, the
            // device model and the device id.
            head = new JSONObject();
            head.put("appVersion", GeneralUtil.getAPPVersionCodeFromAPP(mContext) +"" )
                    .put("osVersion", SystemUtil.getSystemVersion())
                    .put("deviceModel", SystemUtil.getSystemModel())
                    .put("imei", GeneralUtil.getDeviceID(mContext));
        } catch (Exception e) {

        }
        maps.put("head", head);
    }

    @Override
    public void onError(Exception reason) {

        // The loading dialog is dismissed here, before onFail, so subclasses don't have to dismiss
        // it themselves.
        LoadingDialogUtils.getInstance().dismiss();

        onFail(reason);

    }

    @Override
    public void onSuccess(String serviceResult) {
        LoadingDialogUtils.getInstance().dismiss();
        try {
            JSONObject serviceResultObj = new JSONObject(serviceResult);
            // At the success branch, Gson deserializes the data object into this Class, which is
            // then cast to T.
            Class clazz = HttpUtils.analysisClazzInfo(this);
            /**
             * 接口统一返回结构
             * head
             * data
             */
            JSONObject head = serviceResultObj.getJSONObject("head");
            String statusCode = head.get("statusCode").toString();
            String resultMessage = head.get("resultMessage").toString();

            //重新获取token，将token保存
            String token = "";
            // JSONObject.opt returns null when "token" is absent, so the token stays empty.
            final Object temp = serviceResultObj.opt("token");
            if (temp != null) {
                token = temp.toString();
                serviceResultObj.put("token", token);
            }

            // Only this status code produces a typed result; no other code reaches onSuccess(T).
            if ("1000".equals(statusCode)) {
                // NullStringToEmptyAdapterFactory makes Gson read String fields through
                // StringNullAdapter, while all other types keep Gson's default adapters.
                Gson gson = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                // data must be a JSON object, or a string that holds one. Anything else throws
                // JSONException and ends in the generic failure below.
                String itemJsonStr = serviceResultObj.getString("data");
                JSONObject data = new JSONObject(itemJsonStr);
                // A non-empty top-level token is copied into data so that a bean with a token
                // field receives it along with the other fields.
                if (!TextUtils.isEmpty(token)) {
                    data.put("token", token);
                }

                T t = (T) gson.fromJson(data.toString(), clazz);
                // The bean's code and msg come from the head, which is why the views check
                // results.code against "1000".
                t.setCode(statusCode);
                t.setMsg(resultMessage);
                onSuccess(t);
            } else if ("1001".equals(statusCode)) {//token过期
                // The redirect happens only when the request started from an Activity and
                // LoginActivity is not the current activity, so repeated expired responses don't
                // stack login screens. onFail is not called in this branch.
                if (mContext instanceof Activity) {
                    Activity activityCurrent = AppManagerUtil.instance().currentActivity();
                    if (!(activityCurrent instanceof LoginActivity)) {
                        Intent intent = new Intent(mContext,LoginActivity.class);
                        // The extra bundle tells LoginActivity that it was opened because the
                        // token expired.
                        Bundle b = new Bundle();
                        b.putString("打开登录界面的类型","TOKEN_过期");
                        intent.putExtra("跳转Activity传递的bundleKey", b);
                        mContext.startActivity(intent);

                    }
                }
            } else {//其他状态码
                // A message made only of ASCII letters, such as "Timeout", is replaced with a
                // generic prompt. "Timeout 30s" contains a space and digits, so it is shown as it
                // is.
                if (Pattern.compile("^[a-zA-Z]+$").matcher(resultMessage).matches()) {
                    resultMessage = "网络异常请稍后再试";
                }
                // The toast uses the application context, so it can be shown even when no activity
                // is in front.
                Toast.makeText(HuHuApplication.getInstance().getApplicationContext(), resultMessage, Toast.LENGTH_LONG).show();
                onFail(new Exception(resultMessage));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON, or a missing head, statusCode, resultMessage or data, all end
            // here with one generic failure.
            onFail(new Exception("网络异常..."));
        }
    }

    /**
     * 根据父类的泛型得到Class
     *
     * @param clazz
     * @param index
     * @return
     */
    public static Class<Object> getSuperClassGenricType(Class clazz, int index) {
        // 返回表示此 Class 所表示的实体（类、接口、基本类型或 void）的直接超类的 Type。
        Type genType = clazz.getGenericSuperclass();
        // A superclass that is not parameterized, for example a raw HttpCallBack, yields
        // Object.class.
        if (!(genType instanceof ParameterizedType)) {
            return Object.class;
        }
        // 返回表示此类型实际类型参数的 Type 对象的数组。
        Type[] params = ((ParameterizedType) genType)
                .getActualTypeArguments();
        // For class UserCallBack extends HttpCallBack<UserBean>, index 0 returns UserBean.class,
        // while index 1 or -1 returns Object.class.
        if (index >= params.length || index < 0) {
            return Object.class;
        }
        // A type argument that is itself parameterized, such as List<UserBean>, or that is a type
        // variable is not a Class, so Object.class is returned.
        if (!(params[index] instanceof Class)) {
            return Object.class;
        }
        return (Class) params[index];
    }

    /**
     * Gson calls create for each type it meets. Returning null tells Gson to fall back to its
     * default adapter, so only String is overridden.
     */
    public class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<T> rawType = (Class<T>) type.getRawType();
            //noinspection StatementWithEmptyBody
            if (rawType != String.class) {
            } else {
                return (TypeAdapter<T>) new StringNullAdapter();
            }
            return null;
        }
    }

    /**
     * An arbitrary marker supplied by the caller; this class only stores it and returns it.
     */
    private Object tag;

    public void setTag(Object from) {
        this.tag = from;
    }

    public Object getTag() {
        return this.tag;
    }
}
