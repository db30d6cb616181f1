/*
 * Plays a single fixed audio stream in a player view inside a scrolling layout. onCreateView
 * checks that both required child views exist and keeps them in a binding. It builds a one-entry
 * playlist from a stream URL, hands it to the player and calls continueAudio before returning the
 * scroll view as the fragment's root.
 */
package com.velnoren.essentialword.ui.LiveRadio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.example.jean.jcplayer.view.JcPlayerView;
import com.velnoren.essentialword.R;

import app.ui.binding.PlayerBinding;

import com.example.jean.jcplayer.general.Origin;
import com.example.jean.jcplayer.model.JcAudio;

import java.util.ArrayList;

public class ListLiveRadioFragment extends Fragment {

    public PlayerBinding binding;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState ) {

        View root = inflater.inflate( R.layout.fragment_list_live_radio, container, false );
        View playerView = root.findViewById( R.id.audio_player );
        if (playerView == null) {
            throw new NullPointerException( "Missing required view with ID: ".concat(root.getResources().getResourceName( R.id.audio_player )) );
        } else {
            JcPlayerView jcPlayerView = (JcPlayerView)playerView;
            View imageView = root.findViewById( R.id.listLiveRadioFragment );
            if (imageView == null) {
                throw new NullPointerException( "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.listLiveRadioFragment)) );
            } else {
                // The root must be a ScrollView and listLiveRadioFragment an ImageView, or these
                // casts throw ClassCastException.
                binding = new PlayerBinding( (ScrollView) root, jcPlayerView, (ImageView) imageView );

                ArrayList<JcAudio> jcAudios = new ArrayList();
                String title = "BBC News";
                String streamUrl = "http://20793.live.streamtheworld.com/WSDLFM_SC?DIST=TuneIn&TGT=TuneIn&maxServers=2&tdtok=TDTOK_PLACEHOLDER&gdpr=0&us_privacy=1YNY&partnertok=PARTNERTOK_PLACEHOLDER.mp3";
                // Origin.URL tells the player that the path is a network address.
                jcAudios.add( new JcAudio( title,-1,streamUrl,Origin.URL ) );

                // No player listener is registered; null is passed in its place.
                jcPlayerView.initPlaylist(jcAudios,null);
                // Runs on every view creation, so each return to this fragment asks the player to
                // play again.
                jcPlayerView.continueAudio();

                return binding.scrollView;
            }
        }
    }
}
