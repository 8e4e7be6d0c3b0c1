/*
 * Lists call button styles and installs the one picked. loadCallButtons flattens the grouped
 * "call_button" JSON from UtilsIos.readJsonData into the shared Constant.callButtons list, which
 * CallBtnAdapter shows in rvCallBtn. DownloadCallButtonTask takes a position in that list and
 * saves the style's zip under the files folder as call_btn/<id>. It then extracts the zip to
 * call_btn/unzip/<id>/, stores the id under "call_btn_style" and rebuilds the adapter. onResume
 * and onRequestPermissionsResult switch between the list and the permission panel according to
 * both storage permissions, and every method after onCreateView reaches views through binding.
 */
package app.fragment;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dialer.iosphonedialer.model.CallBtnList;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.app.dialer.iosphonedialer.utils.Constant;
import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.app.dialer.iosphonedialer.utils.UtilsIos;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.icall.callscreen.icalldialer.R;
import com.ncorti.slidetoact.SlideToActView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.CallBtnAdapter;
import androidx.core.content.ContextCompat;
import app.databinding.FragmentCallButtonBinding;
import app.databinding.TaskCallbackWrapper;
import app.dialer.listeners.PermissionClickHandler;
import app.dialer.listeners.QuickActionClickListener;
import app.util.ZipExtractor;
import views.ViewFinder;

public class CallButtonFragment extends Fragment implements CallBtnAdapter.CallBtnListener {

    /**
     * Set by onCreateView. onViewCreated, onResume, the permission result and the download task
     * all read views through it, so none of them may run before the view exists.
     */
    public FragmentCallButtonBinding binding;
    /**
     * Created and shown in onPreExecute of each download and dismissed by onPostExecute; it holds
     * only the latest task's dialog.
     */
    public Dialog progressDialog;
    /**
     * Replaced by a new adapter over the same list after each successful unzip.
     */
    public CallBtnAdapter adapter;
    /**
     * The task stores itself here in onPreExecute so onDestroy can cancel it; only the most
     * recently started task is kept.
     */
    public DownloadCallButtonTask downloadTask;


    public static final int DEFAULT_STYLE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_call_btn, container, false);
        int id = R.id.btn_grant_permission;
        ImageView btnGrantPermission = (ImageView) ViewFinder.findChildView(view, R.id.btn_grant_permission);
        if (btnGrantPermission != null) {
            id = R.id.container_native_item;
            View containerNativeItem = ViewFinder.findChildView(view, R.id.container_native_item);
            if (containerNativeItem != null) {
                // The same FrameLayout serves as both the wrapper's root and its content view.
                TaskCallbackWrapper containerNativeItemBinding = new TaskCallbackWrapper((FrameLayout) containerNativeItem, (FrameLayout) containerNativeItem);
                id = R.id.iv_default_selected;
                ImageView ivDefaultSelected = (ImageView) ViewFinder.findChildView(view, R.id.iv_default_selected);
                if (ivDefaultSelected != null) {
                    id = R.id.ll_permission;
                    LinearLayout llPermission = (LinearLayout) ViewFinder.findChildView(view, R.id.ll_permission);
                    if (llPermission != null) {
                        id = R.id.rl_ads_lay;
                        RelativeLayout rlAdsLay = (RelativeLayout) ViewFinder.findChildView(view, R.id.rl_ads_lay);
                        if (rlAdsLay != null) {
                            id = R.id.rl_slide_to_ans;
                            RelativeLayout rlSlideToAns = (RelativeLayout) ViewFinder.findChildView(view, R.id.rl_slide_to_ans);
                            if (rlSlideToAns != null) {
                                id = R.id.rv_call_btn;
                                RecyclerView rvCallBtn = (RecyclerView) ViewFinder.findChildView(view, R.id.rv_call_btn);
                                if (rvCallBtn != null) {
                                    id = R.id.shimmer_view_container;
                                    ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) ViewFinder.findChildView(view, R.id.shimmer_view_container);
                                    if (shimmerViewContainer != null) {
                                        id = R.id.slider;
                                        SlideToActView slider = (SlideToActView) ViewFinder.findChildView(view, R.id.slider);
                                        if (slider != null) {
                                            id = R.id.tv_per_title;
                                            TextView tvPerTitle = (TextView) ViewFinder.findChildView(view, R.id.tv_per_title);
                                            if (tvPerTitle != null) {
                                                // The inflated root must itself be a RelativeLayout,
                                                // or this cast throws ClassCastException.
                                                RelativeLayout root = (RelativeLayout) view;
                                                binding = new FragmentCallButtonBinding(root, btnGrantPermission, containerNativeItemBinding, ivDefaultSelected, llPermission, rlAdsLay, rlSlideToAns, rvCallBtn, shimmerViewContainer, slider, tvPerTitle);
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null. id is that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // checkSelfPermission gives 0 for granted and -1 for denied, so the sum is 0 only when
        // both are granted. With one denied the sum is -1, and the permission panel replaces the
        // list, the ads and the slider row.
        if (ContextCompat.checkSelfPermission(getContext(), "android.permission.READ_EXTERNAL_STORAGE") + ContextCompat.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            binding.rvCallBtn.setVisibility(View.GONE);
            binding.llPermission.setVisibility(View.VISIBLE);
            binding.rlAdsLay.setVisibility(View.GONE);
            binding.rlSlideToAns.setVisibility(View.GONE);
        } else {
            binding.rvCallBtn.setVisibility(View.VISIBLE);
            binding.llPermission.setVisibility(View.GONE);
            binding.rlAdsLay.setVisibility(View.VISIBLE);
            binding.rlSlideToAns.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A download still running when the screen goes would finish on a detached fragment.
        if (downloadTask != null) {
            // cancel(true) may interrupt the background thread, and AsyncTask then calls
            // onCancelled rather than onPostExecute, so the unzip step does not run.
            downloadTask.cancel(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The host must be an AppCompatActivity for this cast; the ad goes into the
        // container_native_item frame.
        AdsManager.loadNativeAdIn((AppCompatActivity) requireActivity(), view.findViewById(R.id.container_native_item));
        // This layout manager stacks the rows top to bottom and turns off the list's own vertical
        // scrolling.
        CallButtonLayoutManager callButtonLayoutManager = new CallButtonLayoutManager(this, getContext());
        binding.rvCallBtn.setLayoutManager(callButtonLayoutManager);
        // start the shimmer animation once its drawable is attached
        // The isStarted check keeps a repeated call from restarting an animator that is already
        // running.
        binding.shimmerViewContainer.startShimmer();
        // loadCallButtons must run first so that the adapter built next receives the filled
        // Constant.callButtons list.
        loadCallButtons();
        adapter = new CallBtnAdapter(getContext(), Constant.callButtons, this);

        binding.rvCallBtn.setAdapter(adapter);

        binding.btnGrantPermission.setOnClickListener(new PermissionClickHandler(this,2));
        binding.rlSlideToAns.setOnClickListener(new QuickActionClickListener(this,3));

        // The check mark on the default style shows only while the "default_call_btn_style" flag
        // is true.
        if (new SharedPref(getContext()).getBoolean("default_call_btn_style")) {
            binding.ivDefaultSelected.setVisibility(View.VISIBLE);
        } else {
            binding.ivDefaultSelected.setVisibility(View.GONE);
        }

        // Modes 0 and 1 pick different permission titles; any other mode leaves the title set in
        // the layout.
        if(new SharedPref(getContext()).getInt("dark_light_mode")==0){
            binding.tvPerTitle.setText(R.string.permission_title);
        }
        else if(new SharedPref(getContext()).getInt("dark_light_mode")==1){
            binding.tvPerTitle.setText(R.string.permission_title1);
        }

        binding.slider.setOnSlideToActAnimationEventListener(new SlideToActView.OnSlideToActAnimationEventListener() {
            @Override
            public void onSlideResetAnimationStarted(SlideToActView slideToActView) {
            }

            @Override
            public void onSlideResetAnimationEnded(SlideToActView slideToActView) {
            }

            @Override
            public void onSlideCompleteAnimationStarted(SlideToActView slideToActView, float position) {
            }

            @Override
            public void onSlideCompleteAnimationEnded(SlideToActView slideToActView) {
                // Returning the thumb to the start once the completion animation ends lets the
                // slider be used again. Taps on the surrounding row go to QuickActionClickListener
                // instead.
                binding.slider.resetSlider();
                binding.slider.clearAnimation();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 100 is handled; results for any other code are ignored.
        if (requestCode == 100) {
            // Both permissions start as denied, so one absent from the result arrays (an
            // interrupted request gives empty ones) counts as denied. Entries in the result
            // overwrite these defaults. grantResults must be at least as long as permissions.
            HashMap perms = new HashMap();
            perms.put("android.permission.WRITE_EXTERNAL_STORAGE", Integer.valueOf(PackageManager.PERMISSION_DENIED));
            perms.put("android.permission.READ_EXTERNAL_STORAGE", Integer.valueOf(PackageManager.PERMISSION_DENIED));
            for (int index = 0; index < permissions.length; index++) {
                perms.put(permissions[index], grantResults[index]);
            }
            // Both storage permissions must be granted. On success the list is refilled from fresh
            // JSON and shown, and the return skips the denial handler.
            if (((Integer) perms.get("android.permission.READ_EXTERNAL_STORAGE")).intValue() == PackageManager.PERMISSION_GRANTED && ((Integer) perms.get("android.permission.WRITE_EXTERNAL_STORAGE")).intValue() == PackageManager.PERMISSION_GRANTED) {
                binding.rvCallBtn.setVisibility(View.VISIBLE);
                binding.llPermission.setVisibility(View.GONE);
                binding.rlAdsLay.setVisibility(View.VISIBLE);
                binding.rlSlideToAns.setVisibility(View.VISIBLE);
                loadCallButtons();
                binding.rvCallBtn.setAdapter(new CallBtnAdapter(getContext(), Constant.callButtons, this));
                return;
            }
            // Reached when either permission is still denied; the views keep their current
            // visibility.
            UtilsIos.onPermissionDenied(getContext());
        }
    }

    /**
     * Expects a root object whose "call_button" array holds arrays of entry objects, each with
     * string fields id, type, answer, decline and zip. The groups are flattened in order, so [[a,
     * b], [c]] yields a, b, c. The shared list is cleared first, so a missing field makes the
     * JSONException stop the fill, and the list then keeps only the entries added before it.
     */
    public final void loadCallButtons() {
        Constant.callButtons.clear();
        try {
        JSONObject root = new JSONObject(UtilsIos.readJsonData(getContext()));
            JSONArray groups = root.getJSONArray("call_button");
            for (int i = 0; i < groups.length(); i++) {
                JSONArray group = groups.getJSONArray(i);
                for (int j = 0; j < group.length(); j++) {
                    JSONObject entry = group.getJSONObject(j);
                    String id = entry.getString("id");
                    String type = entry.getString("type");
                    String answer = entry.getString("answer");
                    String decline = entry.getString("decline");
                    String zip = entry.getString("zip");
                    CallBtnList callBtnList = new CallBtnList();
                    callBtnList.id = id;
                    callBtnList.answer = answer;
                    callBtnList.decline = decline;
                    callBtnList.zip = zip;
                    // The list and CallBtnClickListener read them as title, tag, action and iconName.
                    callBtnList.title = id;
                    callBtnList.tag = zip;
                    callBtnList.action = answer;
                    callBtnList.iconName = decline;
                    Constant.callButtons.add(callBtnList);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("TAG", "JSONException: " + e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * Downloads one style's zip off the UI thread and unpacks it on the UI thread. position
     * indexes Constant.callButtons in both steps, so the list must hold the same entry at position
     * from start to finish. If it does not, the file is named after one id and extracted for
     * another.
     */
    public class DownloadCallButtonTask extends AsyncTask<String, Integer, String> {

        /**
         * Set once the target path is known and reset to null when the download fails;
         * onPostExecute takes null as the failure signal.
         */
        public File zipFile;

        public int position;


        public DownloadCallButtonTask(int position) {
            this.position = position;
        }


        @Override
        public String doInBackground(String... urls) {
            int read;
            try {
                // urls[0] is the download URL.
                Log.i("TAG", "doInBackground: "+urls[0]);
                URL url = new URL(urls[0]);
                URLConnection connection=url.openConnection();
                connection.connect();
                int size = connection.getContentLength();

                // download the file
                InputStream input = new BufferedInputStream(url.openStream());

                String id = Constant.callButtons.get(position).id;
                // With id "x1" the zip is written to <files dir>/call_btn/x1 and later extracted
                // into <files dir>/call_btn/unzip/x1/.
                String folderPath = getContext().getFilesDir() + "/call_btn/";
                File file = new File(folderPath);
                // mkdirs does nothing when the folder already exists, so repeated downloads reuse
                // it.
                file.mkdirs();

                String newFile = folderPath + id;
                zipFile = new File(newFile);
                Log.i("TAG", "doInBackground: "+id);
                // Opening a FileOutputStream on this path replaces any earlier download of the
                // same id.
                OutputStream output = new FileOutputStream(zipFile.getPath());

                byte data[] = new byte[1024];

                long total = 0;

                // Progress is a percentage of the reported length: after 512 of 2048 bytes it is
                // 512 * 100 / 2048 = 25. total is a long, so the product does not overflow on
                // large files.
                while ((read = input.read(data)) != -1) {
                    total += read;
                    // publishing the progress....
                    publishProgress((int) (total * 100 / size));

                    // writing data to file
                    output.write(data, 0, read);
                }

                output.flush();
                output.close();
                input.close();
            } catch (Exception ignored) {
                // A failed download leaves no file behind, so onPostExecute unzips and selects
                // nothing.
                if (zipFile != null) {
                    zipFile.delete();
                }
                zipFile = null;
            }
            // The result is always null; success is carried by zipFile instead.
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            if (zipFile == null) {
                // the download failed
                progressDialog.dismiss();
                return;
            }
            String id = Constant.callButtons.get(position).id;
            String folderPath = getContext().getFilesDir() + "/call_btn/unzip/" + id + "/";
            new File(folderPath).mkdirs();

            // Here ZipExtractor supplies the zip and output paths and creates folders for
            // directory entries, while the extraction loop below does the rest.
            ZipExtractor decompress = new ZipExtractor( zipFile.getPath(),folderPath);
            try {
                FileInputStream fileInputStream = new FileInputStream(decompress.zipPath);
                ZipInputStream zipInputStream = new ZipInputStream(fileInputStream);
                // The separator is appended so that a sibling folder such as unzip/x10 does not
                // pass the prefix test for unzip/x1.
                String targetDir = new File(decompress.outputDir).getCanonicalPath() + File.separator;
                ZipEntry entry;
                while ((entry = zipInputStream.getNextEntry()) != null) {
                    Log.v("Decompress", "Unzipping " + entry.getName());
                    // skip entries whose path leads outside the target folder
                    if (!new File(decompress.outputDir + entry.getName()).getCanonicalPath().startsWith(targetDir)) {
                        continue;
                    }
                    if (entry.isDirectory()) {
                        decompress.createDirectory(entry.getName());
                        continue;
                    }
                    // The entry's parent folder must already exist from an earlier directory
                    // entry. Otherwise this throws, and the catch below removes the whole
                    // extraction folder.
                    FileOutputStream fileOutputStream = new FileOutputStream(decompress.outputDir + entry.getName());
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                    byte buffer[] = new byte[1024];
                    int read;
                    // read returns -1 at the end of the current entry, not at the end of the whole
                    // archive.
                    while ((read = zipInputStream.read(buffer)) != -1) {
                        bufferedOutputStream.write(buffer, 0, read);
                    }
                    bufferedOutputStream.close();
                    zipInputStream.closeEntry();
                    fileOutputStream.close();
                }
                zipInputStream.close();
                Log.d("Unzip", "Unzipping complete. path :  " + decompress.outputDir);
            } catch (Exception e) {
                Log.e("Decompress", "unzip", e);
                Log.d("Unzip", "Unzipping failed");
                // A failed unzip leaves no style folder, which would count as installed, and
                // selects nothing.
                deleteTree(new File(folderPath));
                zipFile.delete();
                progressDialog.dismiss();
                return;
            }


            // Runs only when extraction succeeded, because the catch above returns.
            new SharedPref(getContext()).putString("call_btn_style", id);
            // The downloaded zip is no longer needed once its contents are extracted.
            zipFile.delete();

            // A new adapter over the same list makes every row bind again.
            adapter = new CallBtnAdapter(getContext(), Constant.callButtons, CallButtonFragment.this);
            binding.rvCallBtn.setAdapter(adapter);
            progressDialog.dismiss();
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shown on the UI thread before the download starts. onPostExecute dismisses it on
            // each of its paths.
            progressDialog = UtilsIos.createProgressDialog(getContext());
            progressDialog.show();
            // Registers this task so onDestroy can cancel it.
            downloadTask = this;
        }
    }

    /**
     * Deletes file, and everything in it when it is a folder.
     */
    static void deleteTree(File file) {
        // Children are removed first because File.delete fails on a folder that is not empty.
        // listFiles gives null for a plain file, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
