package com.app.dialer.iosphonedialer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.telecom.Call;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.app.dialer.iosphonedialer.ICallApplication;
import com.icall.callscreen.icalldialer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers over the calls held by the application's call service.
 */
public class CallManager {
    // Метод для завершения текущего вызова
    public static void hangUpActiveCall(Activity activity) {
        // Получаем список всех звонков
        List<Call> calls = getCalls(activity.getApplicationContext());
        // Находим конференц-вызов
        Call activeConferenceCall = findConferenceCall(activity.getApplicationContext());
        Call callToHangUp;
        if (activeConferenceCall != null) { // Если конференционный звонок существует
            // Если конференция не на удержании или нет активного вызова, завершаем конференцию
            if (activeConferenceCall.getState() != Call.STATE_HOLDING || findActiveTopLevelCall(calls) == null) {
                hangUpCall(activeConferenceCall);
                return;
            }
            if (calls != null && !calls.isEmpty()) {
                for (int i = 0; i < calls.size(); i++) {
                    Call call = calls.get(i);
                    // Завершаем входящий вызов верхнего уровня
                    if (call.getParent() == null && call.getState() == Call.STATE_RINGING) {
                        hangUpCall(call);
                        return;
                    }
                }
            }
            // If no top-level call is ringing, nothing is hung up, because hangUpCall ignores
            // null.
            callToHangUp = null;
        } else {
            if (calls == null || calls.isEmpty()) {
                // Вызовов нет — закрываем экран
                activity.finish();
                return;
            }
            // With several calls and no conference, only a top-level active call is ended; if
            // there is none, nothing happens.
            if (calls.size() > 1) {
                callToHangUp = findActiveTopLevelCall(calls);
            } else {
                callToHangUp = calls.get(0);
            }
        }
        hangUpCall(callToHangUp);
    }

    public static List<PhoneAccountHandle> getPhoneAccounts(Context context) {
        List<PhoneAccountHandle> phoneAccounts = new ArrayList<>();
        // Returns an empty list unless the app is the default dialer or holds READ_PHONE_STATE;
        // reading the accounts also needs both CALL_PHONE and READ_PHONE_STATE.
        if (!DefaultUtils.isDefaultDialer(context) && !hasPermission(context, android.Manifest.permission.READ_PHONE_STATE)) {
            return phoneAccounts;
        }
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        if (telecomManager != null) {
            if (hasPermission(context, android.Manifest.permission.CALL_PHONE) && hasPermission(context, android.Manifest.permission.READ_PHONE_STATE)) {
                if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    phoneAccounts = telecomManager.getCallCapablePhoneAccounts();
                }
            } else {
                // Toast.makeText needs a thread with a Looper, so this path must run on such a
                // thread.
                Toast.makeText(context, context.getString(R.string.allow_phone_permission), Toast.LENGTH_LONG).show();
            }
        }
        return phoneAccounts;
    }
    // Метод, который завершает переданный вызов
    public static void hangUpCall(Call call) {
        // Проверяем, не равен ли вызов null
        if (call != null) {
            // Получаем текущее состояние вызова
            int state = call.getState();
            // Входящий вызов отклоняем
            if (state == Call.STATE_RINGING) {
                // Passing false and null declines the call without sending a text reply.
                call.reject(false, null);
            } else {
                // В остальных состояниях разрываем соединение
                call.disconnect();
            }
        }
    }
    // Метод, который находит активный вызов верхнего уровня
    public static Call findActiveTopLevelCall(List<Call> calls) {
        // Проверяем, не равен ли список вызовов null и не пуст ли он
        if (calls != null && !calls.isEmpty()) {
            // Перебираем все вызовы в списке
            for (int i = 0; i < calls.size(); i++) {
                // Получаем текущий вызов из списка
                Call call = calls.get(i);
                // Если вызов активен и не имеет родителя, возвращаем его
                if (call.getState() == Call.STATE_ACTIVE && call.getParent() == null) {
                    return call;
                }
            }
        }
        // Если такой вызов не найден, возвращаем null
        return null;
    }
    // Метод, который возвращает список всех текущих вызовов
    public static List<Call> getCalls(Context context) {
        // The context must be the ICallApplication instance itself, so callers here pass
        // getApplicationContext(). Returns null while callService is null.
        if (((ICallApplication) context).callService == null) return null;
        return ((ICallApplication) context).callService.getCalls();
    }
    // Метод, который фильтрует все вызовы высшего уровня
    public static List<Call> filterTopLevelCalls(List<Call> calls) {
        // Проверяем, не пуст ли список вызовов
        if (calls.isEmpty()) return null;
        // Создаем пустой список вызовов
        List<Call> topLevelCalls = new ArrayList<>();
        // Перебираем все вызовы в списке
        for (int i = 0; i < calls.size(); i++) {
            // Получаем текущий вызов из списка
            Call call = calls.get(i);
            // Если у вызова нет родителя, добавляем его в список topLevelCalls
            if (call.getParent() == null) {
                topLevelCalls.add(call);
            }
        }
        // Возвращаем список вызовов высшего уровня
        return topLevelCalls;
    }
    // Метод для нахождения конференционного вызова
    public static Call findConferenceCall(Context context) {
        // Получаем текущие вызовы
        List<Call> calls = getCalls(context);
        // Если нет вызовов, возвращаем null
        if (calls == null || calls.isEmpty()) {
            return null;
        }
        // Перебираем вызовы для поиска конференционного вызова
        for (Call call : calls) {
            // Если вызов содержит свойство конференции и имеет больше одного ребенка, возвращаем его
            if (call.getDetails().hasProperty(Call.Details.PROPERTY_CONFERENCE) && call.getChildren().size() > 1) {
                return call;
            }
        }
        // Если не нашли конференционный вызов, возвращаем null
        return null;
    }
    // Метод, который находит вызов на удержании
    public static Call findHoldingCall(List<Call> calls) {
        // Проверка на пустоту списка вызовов
        if (calls != null && !calls.isEmpty()) {
            // Перебор всех вызовов в списке
            for (int i = 0; i < calls.size(); i++) {
                Call call = calls.get(i);
                // Поиск вызова, который находится в состоянии удержания
                if (call.getState() == Call.STATE_HOLDING) {
                    return call;
                }
            }
        }
        // Возврат null, если такой вызов не найден
        return null;
    }
    // Метод проверки наличия разрешения у приложения
    public static boolean hasPermission(Context context, String permission) {
        // Checks against this process's own pid and uid.
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }
}
