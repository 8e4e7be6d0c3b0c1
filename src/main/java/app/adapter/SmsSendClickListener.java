/*
 * Sends the tapped quick response as an SMS to the current caller when sending is enabled. If
 * SEND_SMS is not granted, it requests the permission with code 101 and sends nothing. Otherwise
 * it sends the text, then declines the call through onDeclineClick, and on an exception shows a
 * toast. The controller's bottom sheet is dismissed in both branches.
 */
package app.adapter;

import android.content.pm.PackageManager;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.dialer.iosphonedialer.utils.IncomingCallController;

public final class SmsSendClickListener implements View.OnClickListener {
    public final QuickResponseSendAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        QuickResponseSendAdapter quickResponseSendAdapter = this.adapter;
        int adapterPosition = this.position;

        if (quickResponseSendAdapter.sendEnabled) {
            IncomingCallController controller =
                    (IncomingCallController) quickResponseSendAdapter.listener;

            if (ContextCompat.checkSelfPermission(controller.activity,
                    "android.permission.SEND_SMS") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(controller.activity,
                        new String[]{"android.permission.SEND_SMS"}, 101);
            } else {
                String number = controller.callerNumber;
                // The text comes from controller.quickResponses rather than the adapter's list, so
                // the two must share order for the tapped row's text to be sent.
                String responseText = controller.quickResponses.get(adapterPosition).text;
                try {
                    // With a null service centre the default SMSC is used. With null sent and
                    // delivery intents, no delivery status is reported back.
                    SmsManager.getDefault().sendTextMessage(
                            number, null, responseText, null, null);
                    // Reached only when sendTextMessage returned without throwing, so a failed
                    // send leaves the call undeclined.
                    controller.onDeclineClick();
                } catch (Exception e) {
                    Toast.makeText(controller.activity, "Error: Message", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
            // Also runs after only requesting the permission, so the sheet closes before the user
            // answers the permission dialog.
            controller.bottomSheet.dismiss();
        }
    }

    public SmsSendClickListener(QuickResponseSendAdapter quickResponseSendAdapter, int position) {
        this.adapter = quickResponseSendAdapter;
        this.position = position;
    }
}
