/*
 * Lists favourite contacts in a RecyclerView, binding each ContactsList to a row through data
 * binding and loading its photo with Glide. Each row gets two click listeners. The whole row
 * places a call through FavouriteCallClickListener, and the info icon leads to an ad and then the
 * detail screen through FavouriteAdClickListener and CallHistoryAdListener. These listeners reach
 * context, contacts and listener through the holder's adapter field, and the call listener casts
 * listener to FavouriteMainFragment.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dialer.iosphonedialer.model.ContactsList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.icall.callscreen.icalldialer.R;

import app.databinding.ContactDetailBaseBinding;

import java.util.List;
import java.util.Objects;

public class FavouriteAdapter extends RecyclerView.Adapter{

    public Context context;
    public FavouriteListener listener;
    public List<ContactsList> contacts;

    public FavouriteAdapter(Context context, List<ContactsList> list, FavouriteListener listener) {
        this.context = context;
        this.contacts = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ContactDetailBaseBinding userBinding = (ContactDetailBaseBinding) ViewUtils.inflate(viewGroup, R.layout.row_favourite_contact, viewGroup, false);
        return new FavouriteAdapter.FavouriteViewHolder(userBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FavouriteViewHolder viewHolder = (FavouriteViewHolder) holder;
        ContactsList contactsList = contacts.get(position);
        viewHolder.binding.setContact(contactsList);
        // Both listeners capture this bind's position and look contacts up by it when clicked.
        viewHolder.binding.rootLayout.setOnClickListener(new FavouriteCallClickListener(viewHolder, position));
        viewHolder.binding.infoImage.setOnClickListener(new FavouriteAdClickListener(viewHolder,position));


        // A photo is loaded only when the contact has a photoUri. Otherwise thumbImage gets the
        // default picture, not what the recycled row showed.
        if ((contacts.get(position) != null) && (contacts.get(position).photoUri != null)) {

            // Glide loads photoUri into thumbImage cropped to a circle and shows the avtar
            // drawable until the load finishes.
            BaseRequestOptions requestOptions = Glide.with(context).load(contacts.get(position).photoUri).placeholder(R.drawable.avtar);
            Objects.requireNonNull((requestOptions));
            BaseRequestOptions circleCropOptions = requestOptions.circleCrop();
            circleCropOptions.autoClone();
            ((RequestBuilder) circleCropOptions).into(viewHolder.binding.thumbImage);

        } else {
            viewHolder.binding.thumbImage.setImageResource(R.drawable.contdefault);
        }


    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public interface FavouriteListener {

    }


    /**
     * Holds a row's binding and the adapter that created it, and is passed to both click
     * listeners.
     */
    public class FavouriteViewHolder extends RecyclerView.ViewHolder {
        public ContactDetailBaseBinding binding;
        // enclosing adapter, read by the click listeners
        public final FavouriteAdapter adapter = FavouriteAdapter.this;

        public FavouriteViewHolder(@NonNull ContactDetailBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
