/*
 * Shows and edits a child's profile (avatar, gender, English and Chinese names, birth date) and
 * saves it to the server. setupContent wires the views, fills the form from the cached account and
 * then requests fresh data. fillForm rebuilds accountBody, the request body that every listener
 * writes into and that the save button sends. Edits reach the server only through accountBody, so
 * nothing can be saved until fillForm has run at least once. Avatar uploads go through the
 * picture-selection result, and birth dates go through the TimePickerView.
 */
package cn.galnovia.app.activity;

import app.api.ServiceApi;
import app.cache.AccountCache;
import app.media.MediaPathParser;
import app.ids2.ViewIds;
import app.ui.callback.PictureSelectPermissionCallback;
import app.ui.callback.SaveProfileCallback;
import app.ui.callback.UploadAvatarCallback;
import app.widget.ToastHelper;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.galnovia.app.GalnoViaApplication;
import cn.galnovia.app.R;
import cn.galnovia.network.body.UpdateAccountInfoBody;
import cn.galnovia.network.entity.AccountEntity;
import cn.galnovia.network.entity.UploadAvatarInfo;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.ui.AvatarView;
import cn.galnovia.ui.GalnoViaEditText;
import cn.galnovia.ui.GalnoViaLoadingView;
import cn.galnovia.ui.GalnoViaToolBar;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.kongqw.permissionslibrary.RequestPermissionsActivity;
import com.kongqw.permissionslibrary.XPermissionsManager;

import io.reactivex.Observable;
import io.reactivex.rxkotlin.SubscribersKt;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * This class listens for its own clicks and picker selections, so onClick tells sources apart by
 * comparing the clicked view with cached views.
 */
public final class EditPersonalInformationActivity extends BaseActivity implements OnTimeSelectListener, View.OnClickListener {

    /**
     * Built in setupContent before fillForm can run, because fillForm and onTimeSelect move the
     * picker to the chosen date.
     */
    public TimePickerView pickerView;
    /**
     * Created lazily by findCachedView; it maps view ids to views.
     */
    public HashMap viewCache;

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public void setupContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_personal_information);
        GalnoViaToolBar findCachedView = (GalnoViaToolBar) findCachedView(ViewIds.tool_bar);
        if (findCachedView != null) {
            // Closes the screen when the toolbar's left button is pressed
            final class FinishAction extends Lambda<Unit> implements Function0<Unit> {
                FinishAction() {
                    super(0);
                }

                @Override
                public Unit invoke() {
                    EditPersonalInformationActivity.this.finish();
                    return Unit.INSTANCE;
                }
            }
            findCachedView.setOnLeftImageButtonClickListener(new FinishAction());
        }

        // The toolbar is added as a lifecycle observer after its listener is set, using a second
        // lookup that the cache answers.
        this.lifecycleRegistry.addObserver((GalnoViaToolBar) findCachedView(ViewIds.tool_bar));

        ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(ViewIds.constraint_layout);
        // Throws if the layout is missing, since the picker uses it as its container.
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "constraint_layout");

        // The selectable range runs from 1 January 1970 (Calendar months count from 0) to the
        // moment the screen is built.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1970, 0, 1);

        PickerOptions options = new PickerOptions(2);


        options.context = this;
        options.timeSelectListener = this;
        // Only the year, month and day columns are shown; hours, minutes and seconds are hidden.
        options.type = new boolean[]{true, true, true, false, false, false};
        // The picker view is later added into options.decorView, so it appears inside this layout when no
        // dialog is used.
        options.decorView = constraintLayout;
        options.startDate = startDate;
        options.endDate = endDate;

        TimePickerView build = new TimePickerView(options);
        Intrinsics.checkExpressionValueIsNotNull(build, "TimePickerBuilder(contex…lse)\n            .build()");

        this.pickerView = build;

        AvatarView avatarView = (AvatarView) findCachedView(ViewIds.avatar_view);
        if (avatarView != null) {
            avatarView.setOnClickListener(this);
        }

        TextView textView = (TextView) findCachedView(ViewIds.tv_edit_avatar);
        if (textView != null) {
            textView.setOnClickListener(this);
        }

        RadioGroup radioGroup = (RadioGroup) findCachedView(ViewIds.radio_group);
        if (radioGroup != null) {
            // Writes the chosen gender into accountBody: rb_boy gives MALE and rb_girl gives
            // FEMALE. Any other id, or a null body, changes nothing.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                public final void onCheckedChanged(RadioGroup radioGroup, int i) {
                    UpdateAccountInfoBody updateAccountInfoBody;
                    String str;
                    if (i == R.id.rb_boy) {
                        UpdateAccountInfoBody updateAccountInfoBody2 = EditPersonalInformationActivity.this.accountBody;
                        if (updateAccountInfoBody2 == null) {
                            return;
                        }
                        str = "MALE";
                        updateAccountInfoBody = updateAccountInfoBody2;
                    } else if (i != R.id.rb_girl || (updateAccountInfoBody = EditPersonalInformationActivity.this.accountBody) == null) {
                        return;
                    } else {
                        str = "FEMALE";
                    }
                    updateAccountInfoBody.setChildGender(str);
                }
            });
        }

        this.lifecycleRegistry.addObserver((GalnoViaEditText) findCachedView(ViewIds.et_baby_en_name));

        GalnoViaEditText galnoViaEditText = (GalnoViaEditText) findCachedView(ViewIds.et_baby_en_name);
        if (galnoViaEditText != null) {
            // Index 0 routes text changes in the English name field to setChildEnName; index 1
            // below routes the Chinese name field to setChildCnName.
            galnoViaEditText.setOnTextChangedListener(new NameChangeListener(0, this));
        }

        this.lifecycleRegistry.addObserver((GalnoViaEditText) findCachedView(ViewIds.et_baby_cn_name));

        GalnoViaEditText galnoViaEditText2 = (GalnoViaEditText) findCachedView(ViewIds.et_baby_cn_name);
        if (galnoViaEditText2 != null) {
            galnoViaEditText2.setOnTextChangedListener(new NameChangeListener(1, this));
        }

        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(ViewIds.tv_baby_birthday);
        if (appCompatTextView != null) {
            appCompatTextView.setOnClickListener(this);
        }

        AppCompatButton appCompatButton = (AppCompatButton) findCachedView(ViewIds.btn_save);
        if (appCompatButton != null) {
            appCompatButton.setOnClickListener(this);
        }

        AccountCache.AccountCacheFactory accountCacheFactory = AccountCache.factory;


        // The cached account fills the form at once, then loadAccountInfo asks the server. Its
        // reply calls fillForm again and replaces accountBody, so edits made before the reply
        // arrives are overwritten.
        AccountEntity accountEntity = accountCacheFactory.getInstance(GalnoViaApplication.getInstance()).getAccount();
        if (accountEntity != null) {
            fillForm(accountEntity);
        }

        loadAccountInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled picks are ignored, and only request code 188 is
        // handled.
        if (resultCode != -1) {
            return;
        }
        if (requestCode == 188) {
            // All extracted paths are joined with no separator into one string. An empty result
            // ends the method without any message.
            String normalizePath = TextUtils.join("", MediaPathParser.extractPaths(data));
            boolean isEmpty = normalizePath.length() == 0;
            if (!isEmpty) {
                AvatarView avatarView = (AvatarView) findCachedView(ViewIds.avatar_view);
                if (avatarView != null) {
                    // The avatar preview is shown from the local path before the file is checked,
                    // so it changes even when the upload is skipped.
                    avatarView.loadAvatar(normalizePath);
                }
                File file = new File(normalizePath);
                // Only an existing regular file is uploaded, and the subscriber gets the loading
                // view to show while the request runs. Otherwise a toast asks the user to choose
                // the avatar again.
                if (file.exists() && file.isFile()) {
                    Context applicationContext = getApplicationContext();

                    Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
                    Observable<BaseResponse<UploadAvatarInfo>> uploadObservable = ServiceApi.uploadImage(applicationContext, file);

                    Context applicationContext2 = getApplicationContext();

                    Intrinsics.checkExpressionValueIsNotNull(applicationContext2, "applicationContext");
                    Object obj = findCachedView(ViewIds.loading);
                    uploadObservable.subscribe(new UploadAvatarCallback(this, applicationContext2, (GalnoViaLoadingView) obj));

                    return;
                }
                ToastHelper.showToast(getApplicationContext(), "请重新选择头像上传");
            }
        }
    }

    @Override

    public void onClick(View view) {
        // The avatar and its edit label both lead to a request for camera and storage permissions,
        // whose result goes to PictureSelectPermissionCallback.
        if (Intrinsics.areEqual(view, (AvatarView) findCachedView(ViewIds.avatar_view)) || Intrinsics.areEqual(view, (TextView) findCachedView(ViewIds.tv_edit_avatar))) {

            ArrayList arrayList = new ArrayList();
            arrayList.add("android.permission.CAMERA");
            arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
            arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
            PictureSelectPermissionCallback pictureSelectPermissionCallback = new PictureSelectPermissionCallback(this);

            // The request happens only if the permissions library holds an Application; otherwise
            // the click does nothing. The listener is stored in the library's static field before
            // the request activity starts, so it is in place when results come back.
            Application application = XPermissionsManager.mApplication;
            if (application != null) {
                XPermissionsManager.mOnRequestPermissionsListener = pictureSelectPermissionCallback;
                Intent intent = new Intent(application, RequestPermissionsActivity.class);
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed because the activity
                // is started from the Application context rather than from an Activity.
                intent.setFlags(268435456);
                intent.putExtra("EXTRA_REQUEST_CODE", 0);
                intent.putStringArrayListExtra("EXTRA_PERMISSIONS", arrayList);
                application.startActivity(intent);
            }

        } else if (Intrinsics.areEqual(view, (AppCompatTextView) findCachedView(ViewIds.tv_baby_birthday))) {
            TimePickerView picker = this.pickerView;
            if (picker != null) {
                picker.show();
            }
        } else if (Intrinsics.areEqual(view, (AppCompatButton) findCachedView(ViewIds.btn_save))) {
            // Saving sends accountBody as it stands. Before the first fillForm it is null, and the
            // click does nothing.
            UpdateAccountInfoBody updateAccountInfoBody = this.accountBody;
            if (updateAccountInfoBody != null) {
                Context applicationContext = getApplicationContext();

                Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
                Observable<BaseResponse<Object>> saveObservable = ServiceApi.updateAccountInfo(applicationContext, updateAccountInfoBody);
                Context applicationContext2 = getApplicationContext();

                Intrinsics.checkExpressionValueIsNotNull(applicationContext2, "applicationContext");
                Object obj = findCachedView(ViewIds.loading);
                saveObservable.subscribe(new SaveProfileCallback(applicationContext2, (GalnoViaLoadingView) obj, this));
            }
        }
    }

    @Override
    public void onTimeSelect(Date date, View view) {
        // Example: picking 7 March 2015 formats to 2015-03-07, and Locale.US keeps the digits
        // Western whatever the device locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        TimePickerView picker = this.pickerView;
        // The picker is moved to the selected date so that it reopens there.
        if (!(date == null || picker == null)) {
            Calendar instance = Calendar.getInstance();
            Calendar instance2 = Calendar.getInstance();
            instance2.setTime(date);

            // Only the date is copied; the time of day stays the current one.
            instance.set(instance2.get(Calendar.YEAR), instance2.get(Calendar.MONTH), instance2.get(Calendar.DATE));
            picker.setDate(instance);
        }

        // A null date is formatted as 0 ms, the epoch. That prints as 1970-01-01 in UTC and as
        // 1969-12-31 in time zones west of it.
        String format = simpleDateFormat.format(Long.valueOf(date != null ? date.getTime() : 0));
        Intrinsics.checkExpressionValueIsNotNull(format, "format.format(time)");

        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(ViewIds.tv_baby_birthday);
        if (appCompatTextView != null) {
            appCompatTextView.setText(format);
        }

        // The body keeps the yyyy-MM-dd string, not milliseconds.
        UpdateAccountInfoBody updateAccountInfoBody = this.accountBody;
        if (updateAccountInfoBody != null) {
            updateAccountInfoBody.setChildDateBirth(format);
        }

    }

    /**
     * Rebuilds accountBody from the account and copies the same values into the views, discarding
     * the previous body and any unsaved edits. The body is assigned before the views are set, so
     * listeners that fire while the radio buttons change write into the new body.
     */
    public final void fillForm(AccountEntity accountEntity) {
        UpdateAccountInfoBody updateAccountInfoBody = new UpdateAccountInfoBody();
        updateAccountInfoBody.setChildHeadUrl(accountEntity.getChildHeadUrl());
        updateAccountInfoBody.setChildGender(accountEntity.getChildGender());
        updateAccountInfoBody.setChildEnName(accountEntity.getChildEnName());
        updateAccountInfoBody.setChildCnName(accountEntity.getChildCnName());


        Long childDateBirth = accountEntity.getChildDateBirth();
        // A null birth date falls back to 0 ms, which formats as the epoch date in the device time
        // zone, for example 1970-01-01 in UTC.
        long longValue = childDateBirth != null ? childDateBirth.longValue() : 0;


        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String format1 = simpleDateFormat.format(Long.valueOf(longValue));
        Intrinsics.checkExpressionValueIsNotNull(format1, "format.format(time)");
        updateAccountInfoBody.setChildDateBirth(format1);

        this.accountBody = updateAccountInfoBody;

        AvatarView avatarView = (AvatarView) findCachedView(ViewIds.avatar_view);
        if (avatarView != null) {
            avatarView.loadAvatar(accountEntity.getChildHeadUrl());
        }

        // Any gender other than exactly MALE, including null, checks the girl button. A resulting
        // check change fires the group listener, which then stores FEMALE in the body.
        if (Intrinsics.areEqual((Object) accountEntity.getChildGender(), (Object) "MALE")) {
            RadioButton radioButton = (RadioButton) findCachedView(ViewIds.rb_boy);
            if (radioButton != null) {
                radioButton.setChecked(true);
            }
        } else {
            RadioButton radioButton2 = (RadioButton) findCachedView(ViewIds.rb_girl);
            if (radioButton2 != null) {
                radioButton2.setChecked(true);
            }
        }

        GalnoViaEditText galnoViaEditText = (GalnoViaEditText) findCachedView(ViewIds.et_baby_en_name);
        if (galnoViaEditText != null) {
            galnoViaEditText.setText(accountEntity.getChildEnName());
        }

        GalnoViaEditText galnoViaEditText2 = (GalnoViaEditText) findCachedView(ViewIds.et_baby_cn_name);
        if (galnoViaEditText2 != null) {
            galnoViaEditText2.setText(accountEntity.getChildCnName());
        }

        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(ViewIds.tv_baby_birthday);
        if (appCompatTextView != null) {
            Long childDateBirth2 = accountEntity.getChildDateBirth();
            long longValue2 = childDateBirth2 != null ? childDateBirth2.longValue() : 0;
            // The label uses the device locale, while the body string above uses Locale.US; both
            // use the yyyy-MM-dd pattern.
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String format2 = simpleDateFormat2.format(Long.valueOf(longValue2));
            Intrinsics.checkExpressionValueIsNotNull(format2, "format.format(time)");
            appCompatTextView.setText(format2);
        }

        // The picker gets the birth date's year, month and day with the current time of day. This
        // step is skipped if pickerView is still null.
        TimePickerView picker = this.pickerView;
        Long childDateBirth3 = accountEntity.getChildDateBirth();
        if (picker != null) {
            Calendar calendar = Calendar.getInstance();


            Calendar instance = Calendar.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(instance, "this");
            instance.setTimeInMillis(childDateBirth3 != null ? childDateBirth3.longValue() : 0);
            calendar.set(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DATE));
            picker.setDate(calendar);
        }

        // The phone number is only displayed; it is not copied into accountBody.
        AppCompatEditText appCompatEditText = (AppCompatEditText) findCachedView(ViewIds.et_phone_number);
        if (appCompatEditText != null) {
            appCompatEditText.setText(accountEntity.getParentPhone());
        }
    }


    /**
     * Returns the view for an id, calling findViewById only on a miss. A null lookup is stored
     * too, but the next call sees null again and retries, so a view that appears later is still
     * found.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }


    /**
     * Launches this screen from another Activity; a null argument makes checkParameterIsNotNull
     * throw.
     */
    public static final void start(Activity activity) {
        if (activity == null) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            throw null;
        }
        activity.startActivity(new Intent(activity, EditPersonalInformationActivity.class));
    }

    /**
     * Entry point for AccountInfoCallback, which refills the form with the server's account.
     */
    public static final void applyAccount(EditPersonalInformationActivity editPersonalInformationActivity, AccountEntity accountEntity) {
        editPersonalInformationActivity.fillForm(accountEntity);
    }

    /**
     * Runs loadAccountInfo again for callers outside this class.
     */
    public static final void refresh(EditPersonalInformationActivity editPersonalInformationActivity) {
        editPersonalInformationActivity.loadAccountInfo();
    }
    /**
     * Request body that the listeners edit and that save sends. It is null until fillForm runs,
     * and each fillForm replaces it with a new instance.
     */
    public UpdateAccountInfoBody accountBody;

    /**
     * Starts two requests. The account info goes to a callback that shows the loading view and
     * refills the form. The basic info is subscribed with no-op handlers, so its result and errors
     * are dropped.
     */
    public final void loadAccountInfo() {
        Context applicationContext = getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
        Observable<BaseResponse<AccountEntity>> accountObservable = ServiceApi.fetchAccountInfo(applicationContext);
        Context applicationContext2 = getApplicationContext();
        Context applicationContext3 = applicationContext2;
        Intrinsics.checkExpressionValueIsNotNull(applicationContext3, "applicationContext");
        Object obj = findCachedView(ViewIds.loading);
        accountObservable.subscribe(new AccountInfoCallback(this, applicationContext3, (GalnoViaLoadingView) obj));

        Context applicationContext4 = getApplicationContext();

        Context applicationContext5 = applicationContext4;
        Intrinsics.checkExpressionValueIsNotNull(applicationContext5, "applicationContext");
        Observable getStudentInfo = ServiceApi.fetchBasicInfo(applicationContext5);
        IgnoreErrorAction instance = IgnoreErrorAction.INSTANCE;
        EmptyAction obj2 = EmptyAction.INSTANCE;
        IgnoreResponseAction instance2 = IgnoreResponseAction.INSTANCE;
        // subscribeBy takes the handlers in the order onError, onComplete, onNext.
        SubscribersKt.subscribeBy(getStudentInfo, instance, obj2, instance2);
        return;
    }
}
