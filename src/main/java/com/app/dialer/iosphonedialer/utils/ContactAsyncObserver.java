/*
 * Collects the distinct phone numbers of one contact on an RxJava io thread, together with its
 * starred flag, lookup key and photo, and hands them to a listener on the main thread. load
 * queries the contact's phone data rows and fills the instance fields row by row; onComplete then
 * passes those fields to the listener. The fields are never reset. A second load on the same
 * instance therefore adds to the details list and keeps a starred flag that is already set, though
 * the duplicate test still skips entries already stored.
 */
package com.app.dialer.iosphonedialer.utils;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.ContactsContract;

import com.app.dialer.iosphonedialer.model.call.ContactDetailModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ContactAsyncObserver {


    // Объект активности для контекста
    public final Activity activity;
    // Идентификатор контакта
    public final String contactId;
    // Флаг, указывающий, есть ли у контакта "звезды"
    public boolean hasStarred = false;
    // Ключ для контакта
    public String lookupKey = null;
    // Фото контакта
    public Bitmap photo = null;
    // Массив деталей контакта
    public final ArrayList<ContactDetailModel> details = new ArrayList<>();

    // Конструктор для инициализации активности и идентификатора контакта
    public ContactAsyncObserver(Activity activity, String contactId) {
        this.activity = activity;
        this.contactId = contactId;
    }

    // Метод для загрузки данных контакта
    public void load(ContactAsyncObserverListener listener) {
        // The seed is ignored. The flatMap body does all the work and returns an empty Observable,
        // so completion alone signals the result.
        Observable.just("")
                .flatMap(seed -> {
                    String number, type;
                    boolean isSpam;
                    // A null projection returns every column, which the loop uses to read phone,
                    // account, contact and photo columns from the same rows. The contact id is
                    // bound as an argument, while the MIME type is inlined as a quoted constant.
                    Cursor cursor = activity.getContentResolver().query(
                            ContactsContract.Data.CONTENT_URI,
                            null,
                            ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = '" +
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "'",
                            new String[]{contactId},
                            "UPPER(" + ContactsContract.Contacts.DISPLAY_NAME + ") ASC");

                    // A null or empty cursor adds nothing. On a first load the listener then
                    // receives the defaults: an empty list, false, and a null lookup key and
                    // photo.
                    if (cursor != null && cursor.getCount() > 0){
                        while (cursor.moveToNext()){
                            number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            // This first holds the raw contact's account type. Rows with a null
                            // type are skipped along with WhatsApp ones, and the variable is later
                            // reused for the phone type label.
                            type = cursor.getString(cursor.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_TYPE));
                            // Номера из аккаунтов WhatsApp пропускаем
                            if (number != null && type != null && !type.contains("com.whatsapp")){
                                // Получаем фото контакта, если оно доступно
                                String photoUri = cursor.getString(
                                        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI));
                                if (photoUri != null){
                                    try{
                                        // submit().get() blocks until the bitmap loads, which is
                                        // why this runs on the io scheduler. Every qualifying row
                                        // with a photo URI loads again, the last result wins, and
                                        // a failure sets the photo back to null.
                                        photo = Glide.with(activity).asBitmap().load(photoUri).submit().get();
                                    } catch (InterruptedException | ExecutionException e){
                                        e.printStackTrace();
                                        photo = null;
                                    }
                                }
                                // Проверяем, есть ли у контакта "звезды"
                                int starred = cursor.getInt(
                                        cursor.getColumnIndex(ContactsContract.Contacts.STARRED));
                                // Once any qualifying row is starred, the flag stays true for the
                                // rest of this load and for any later load.
                                if (!hasStarred && starred == 1){
                                    hasStarred = true;
                                }
                                // Получаем ключ для контакта
                                lookupKey = cursor.getString(
                                        cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));
                                // Проверка на пустой номер
                                if (!number.equals("")){

                                    // Проверяем, заблокировано ли данное число
                                    if (DefaultUtils.isDefaultDialer(activity)){
                                        // The blocked-number check runs only while this app is the
                                        // default dialer; otherwise every number is reported as
                                        // not spam.
                                        isSpam = PhoneBookUtils.isNumberBlocked(activity, number);
                                    } else {
                                        isSpam = false;
                                    }
                                    // Получаем подпись типа номера; для пользовательского типа берём его метку
                                    type = activity.getResources().getString(
                                            ContactsContract.CommonDataKinds.Phone.getTypeLabelResource(
                                                    cursor.getInt(cursor.getColumnIndex(
                                                            ContactsContract.CommonDataKinds.Phone.TYPE))));
                                    // The resource text is compared with the literal "Custom",
                                    // ignoring case, and the LABEL column replaces it only on a
                                    // match. If LABEL is null, the label falls back to "Custom".
                                    if (type.equalsIgnoreCase("Custom")){
                                        type = cursor.getString(cursor.getColumnIndex(
                                                ContactsContract.CommonDataKinds.Phone.LABEL));
                                    }
                                    boolean isExist = false;
                                    if (type == null) {
                                        type = "Custom";
                                    }
                                    for (int j = 0; j < details.size(); j++){
                                        // Duplicate test: the stored value field is compared with
                                        // the number, ignoring whitespace and case, and the stored
                                        // type field exactly with the type label. Example: "555
                                        // 0100" and "5550100", both Mobile, give one entry.
                                        if (details.get(j).value.replaceAll("\\s+",
                                                        "").equalsIgnoreCase(
                                                number.replaceAll("\\s+", ""))
                                                && (details.get(j).type.equals(type))){
                                            isExist = true;
                                        }
                                    }
                                    // Only a number and type pair not already stored is added, so
                                    // the same number can appear twice under two different type
                                    // labels.
                                    if (!isExist){

                                        details.add(new ContactDetailModel(number, type, isSpam));
                                    }
                                }
                            }
                        }
                        cursor.close();
                    } else if (cursor != null) {
                        cursor.close();
                    }
                    return Observable.fromIterable(new ArrayList<String>());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions from the body, such as a RuntimeException from the query,
                        // land here and are only printed; the listener is not called.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // Runs on the main thread and passes the instance fields themselves, so
                        // the listener receives the same details list that a later load would add
                        // to.
                        listener.onContactLoaded(details, hasStarred, lookupKey, photo);
                    }
                });
    }

    // Интерфейс для передачи загруженных данных
    public interface ContactAsyncObserverListener {

        void onContactLoaded(ArrayList<ContactDetailModel> contactDetails, boolean hasStarred, String lookupKey, Bitmap photo);
    }
}
