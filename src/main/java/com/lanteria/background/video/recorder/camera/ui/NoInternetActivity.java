/*
 * Shows a retry and help screen with a back arrow. Clicks go to NoInternetClickListener instances
 * with indices 0 and 1, and back presses go to BackPressHandler index 3. isNetworkAvailable
 * reports whether the active network offers a Wi-Fi or cellular transport.
 */
package com.lanteria.background.video.recorder.camera.ui;

import app.ui.listeners.BackPressHandler;
import app.ui.listeners.NoInternetClickListener;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.lanteria.background.video.recorder.camera.R;

public class NoInternetActivity extends AppCompatActivity {

    public AppCompatButton retry;
    public TextView help;

    /**
     * Returns false when there is no active network, because the capabilities are then null. It
     * also returns false for a network with neither Wi-Fi nor cellular transport, such as Ethernet
     * only.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.no_internet_layout);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.dialog_blue_gradiant_start));
        retry = findViewById(R.id.retryButton);
        help = findViewById(R.id.help);
        ImageView back = findViewById(R.id.back);
        // Routes the arrow through the same dispatcher as the system back gesture. The dispatcher
        // is consulted at click time, so the callback registered below also applies to the arrow.
        back.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        help.setOnClickListener(new NoInternetClickListener(this, 0));

        retry.setOnClickListener(new NoInternetClickListener(this, 1));

        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 3));
    }
}
