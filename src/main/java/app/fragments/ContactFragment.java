/*
 * Shows a contact screen whose four social icons each open a web link. The layout is inflated
 * through data binding in onCreateView, and the click listeners are attached later in
 * onActivityCreated, once the binding exists. Each handler reads its URL from string resources and
 * passes it to openUrl, which hands it to the system as a view intent.
 */
package app.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.calretor.radiocapital.R;

import app.binding.ContactBinding;

public class ContactFragment extends Fragment {

    /**
     * Set in onCreateView and read in onActivityCreated, so it must be inflated before the
     * listeners are attached.
     */
    private ContactBinding binding;

    private void onFacebookClick(View view) {
        openUrl(getString(R.string.url_fb));
    }

    private void onInstagramClick(View view) {
        openUrl(getString(R.string.url_instagram));
    }

    private void onYoutubeClick(View view) {
        openUrl(getString(R.string.url_youtube));
    }

    private void onTwitterClick(View view) {
        openUrl(getString(R.string.url_twitter));
    }

    public static ContactFragment newInstance(){
        return new ContactFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.contact_fragment, parent, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Method references adapt each private handler to View.OnClickListener; the View argument
        // is ignored.
        binding.facebookIcon.setOnClickListener(this::onFacebookClick);
        binding.instagramIcon.setOnClickListener(this::onInstagramClick);
        binding.youtubeIcon.setOnClickListener(this::onYoutubeClick);
        binding.twitterIcon.setOnClickListener(this::onTwitterClick);

    }

    /**
     * Builds an implicit ACTION_VIEW intent, so the system picks the app that opens the link, such
     * as a browser.
     */
    private void openUrl(String url) {
        Intent webAddress = new Intent(Intent.ACTION_VIEW);
        webAddress.setData(Uri.parse(url));
        startActivity(webAddress);
    }
}
