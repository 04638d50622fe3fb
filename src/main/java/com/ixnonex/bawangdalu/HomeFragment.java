/*
 * Builds the home screen, which shows the current game's logo. One button asks MainActivity to
 * show its list view and the other opens GameActivity directly. The logo comes from a URL stored
 * through SPUtils under "logo_url" and loaded by Picasso, or from a bundled image when the stored
 * value is empty. startGame is a second way to open the game: it first shows a full-screen
 * interstitial ad, then opens the game once the ad is dismissed or fails to load or show, and
 * isClick keeps ad requests from overlapping.
 */
package com.ixnonex.bawangdalu;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.squareup.picasso.Picasso;

public class HomeFragment extends Fragment {
    private InterstitialAd mInterstitialAd;
    /**
     * While this is true, startGame returns at once; startGame sets it before requesting an ad,
     * and every ad callback clears it.
     */
    private boolean isClick=true;

    private ProgressBar progressBar;
    private ImageView imageView;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.home_fragment,container,false);
        progressBar=view.findViewById(R.id.progressBar);
        Button button2=view.findViewById(R.id.button2);
        Button button=view.findViewById(R.id.button);
        imageView=view.findViewById(R.id.imageView);
        // The host activity must be a MainActivity, or the cast in this listener throws
        // ClassCastException.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).showListView();
            }
        });
        showCurrentGame();

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGame();
            }
        });
        return view;
    }
    public void showCurrentGame(){
        String urlgame=SPUtils.getInstance(getActivity()).getString("logo_url");
        // An empty stored URL falls back to the bundled game1 image.
        if(!urlgame.isEmpty()){
            Picasso.get()
                    .load(urlgame)
                    .into(imageView);
        }else {
            imageView.setImageResource(R.mipmap.game1);
        }
    }
    private void startGame() {
        if(isClick)return;
        isClick=true;
        // The progress bar stays visible until openGame hides it.
        progressBar.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(requireActivity(),"YOUR_AD_UNIT_ID", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                isClick=false;
                                openGame();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                isClick=false;
                                openGame();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // An interstitial can be shown only once, so the reference is
                                // dropped as soon as it appears; the game opens later, when the ad
                                // is dismissed.
                                mInterstitialAd = null;
                                isClick=false;
                            }
                        });
                        mInterstitialAd.show(requireActivity());
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load still opens the game, so the ad never blocks play.
                        mInterstitialAd = null;
                        isClick=false;
                        openGame();
                    }
                });
    }


    /**
     * Hides the progress bar and starts GameActivity with no extras.
     */
    private void openGame(){
        progressBar.setVisibility(View.GONE);
        Intent intent =new Intent(getActivity(), GameActivity.class);
        requireActivity().startActivity(intent);
    }
}
