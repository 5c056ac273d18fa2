/*
 * A full-screen player screen that plays the URL passed in the intent's "link" extra. onCreate
 * shows a loading dialog, inflates and binds the views, builds the player with setupPlayer and
 * prepares the rating dialog that onBackPressed opens. setupPlayer builds a PlayerImpl and loads
 * the link as one media item by rebuilding the player's playlist, shuffle order and playback info
 * directly. It then starts playback and wires the button and player listeners. onPause releases
 * the player and clears the field, and onResume rebuilds it through setupPlayer, so the view
 * fields bound in onCreate must exist by then.
 */
package com.zenmeto.mmtv.ui;

import base.BaseActivity;

import databinding.MainBinding;

import app.dialog.DismissOnBackListener;

import media.MediaSource;
import media.ShuffleOrder;

import playback.DataSourceFactory;
import playback.DrmSessionFactory;
import playback.DrmSettings;
import playback.MediaEntry;
import playback.MediaItemHolder;
import playback.MediaMetadata;
import playback.MediaOptions;
import playback.MediaSourceFactoryAdapter;
import playback.MediaSourceInfo;
import playback.MediaTiming;
import playback.NoWindowException;
import playback.PlaybackInfo;
import playback.PlayerBuilder;
import playback.PlayerImpl;
import playback.PlaylistEntry;
import playback.PlaylistTimeline;
import playback.SetMediaSourcesMessage;

import app.ui.listeners.ControlClickListener;
import app.ui.listeners.OverlayToggleListener;
import app.ui.listeners.PlayerEventListener;

import kotlin.jvm.internal.Intrinsics;

import com.google.common.collect.ImmutableList;

import util.Assertions;
import util.Util;

import views.ViewBinder;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.zenmeto.mmtv.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public final class MainActivity extends BaseActivity
{

    /**
     * Created by setupPlayer, released and set to null in onPause, and built again in onResume.
     */
    public PlayerImpl player;
    /**
     * Built once in onCreate, then shown by onBackPressed.
     */
    public Dialog ratingDialog;
    public Dialog loadingDialog;
    
    /**
     * Shows the rating dialog instead of calling super, so a back press by itself does not leave
     * the screen. Each press attaches new listeners to the three dialog buttons with codes 0, 1
     * and 2. The null checks throw if onCreate has not yet bound those buttons.
     */
    @Override
    public final void onBackPressed()
    {
    	Intrinsics.checkNotNull(this.ratingDialog);
    	this.ratingDialog.show();
    	if (okButton == null) {
    	    Intrinsics.throwUninitializedPropertyAccessException("ok");
    	    throw null;
    	}
    	okButton.setOnClickListener(new ControlClickListener(this, 0));
    	if (cancelButton == null) {
    	    Intrinsics.throwUninitializedPropertyAccessException("cancel");
    	    throw null;
    	}
    	cancelButton.setOnClickListener(new ControlClickListener(this, 1));
    	if (ratingsButton == null) {
    	    Intrinsics.throwUninitializedPropertyAccessException("ratings");
    	    throw null;
    	}
    	ratingsButton.setOnClickListener(new ControlClickListener(this, 2));
    }

    /**
     * The media URL that setupPlayer parses and plays.
     */
    public String link = "";
    
    @Override
    public final void onCreate(Bundle savedInstance)
    {
        super.onCreate(savedInstance);
        // String.valueOf gets the extra as an object here, so a missing extra becomes the
        // four-letter text "null", never a null reference.
        this.link = String.valueOf(this.getIntent().getStringExtra("link"));
        
    // The loading dialog appears before the layout is inflated or the player is built.
    this.showLoadingDialog();
    // A window feature has to be requested before setContentView, which is called further down in
    // this method.
    this.requestWindowFeature(1);
    this.getWindow().setFlags(1024, 1024);
    this.getWindow().addFlags(128);
    android.view.LayoutInflater layoutInflater = this.getLayoutInflater();
    // Inflated without a parent; it becomes the content view only after every required child has
    // been found.
    android.view.View v = layoutInflater.inflate(2131558428, null, false);
    RelativeLayout rootLayout = (RelativeLayout) v;
    // variableId always holds the ID of the view being looked up at that moment. When a lookup
    // returns null, the exception after the nested checks uses it to name the missing view.
    int variableId = 2131362103;
    TextView textView = (TextView) ViewBinder.findChildViewById(v, 2131362103);
        if(textView!=null)
        {
        	variableId = 2131362189;
        	ImageView offVolumeView = (ImageView) ViewBinder.findChildViewById(v, 2131362189);
        	if(offVolumeView!=null)
            {
				variableId = 2131362193;
				ImageView onVolumeView = (ImageView) ViewBinder.findChildViewById(v, 2131362193);
				if(onVolumeView!=null)
	            {
	  				variableId = 2131362221;
	  				ImageView pauseView = (ImageView) ViewBinder.findChildViewById(v, 2131362221);
	  				if(pauseView!=null)
	    	         {
	        				variableId = 2131362225;
	        				ImageView playView = (ImageView) ViewBinder.findChildViewById(v, 2131362225);
	        				if(playView!=null)
	                     {
							variableId = 2131362226;
							PlayerView playerViewChild = (PlayerView) ViewBinder.findChildViewById(v, 2131362226);
							if(playerViewChild!=null)
		                    {
		 						variableId = 2131362381;
		 						RelativeLayout controlsView = (RelativeLayout) ViewBinder.findChildViewById(v, 2131362381);
		 						if(controlsView!=null)
		     		            {
		 		                	// All seven required children were found, so the binding can
		 		                	// be built and the content view set.
		 		                	MainBinding inflatedView = new MainBinding(rootLayout, textView, offVolumeView, onVolumeView, pauseView, playView, playerViewChild, controlsView);
		 		                this.binding = inflatedView;
		 		                this.setContentView(rootLayout);
		 		                // binding was assigned just above, so this check and the ones
		 		                // after it always pass before each view is copied out.
		 		                if (binding == null)
		 		                {
		 		                    Intrinsics.throwUninitializedPropertyAccessException("binding");
		 		                    throw null;
		 		                }
		 		                // The buttons, controls layout, status text and player view are
		 		                // copied into fields, because setupPlayer and the listeners use
		 		                // these fields.
		 		                this.onVolumeButton = binding.onVolume;
		 		                if (binding == null)
		 		                {
		 		                    Intrinsics.throwUninitializedPropertyAccessException("binding");
		 		                    throw null;
		 		                }
		 		               offVolumeButton = binding.offVolume;
		 		              
		 		                if (binding == null)
		 		                {
		 		                    Intrinsics.throwUninitializedPropertyAccessException("binding");
		 		                    throw null;
		 		                }
		 		             playButton = binding.playButton;

		 		                if (binding == null)
		 		                {
		 		                    Intrinsics.throwUninitializedPropertyAccessException("binding");
		 		                    throw null;
		 		                }

		 		            	pauseButton = binding.pauseButton;

		 		                if (binding == null)
		 		                {
		 		                    Intrinsics.throwUninitializedPropertyAccessException("binding");
		 		                    throw null;
		 		                }
		 		            
		 		               controlsLayout = binding.controlsLayout;
		 		                if (binding == null)
		 		                {
		 		                    Intrinsics.throwUninitializedPropertyAccessException("binding");
		 		                    throw null;
		 		                }
		 		                liveTextView = binding.statusText;
		 		                
		 		                if (binding == null)
		 		                {
		 		                    Intrinsics.throwUninitializedPropertyAccessException("binding");
		 		                    throw null;
		 		                }
		 		               
		 		                playerView = binding.playerView;
		 		                
		 		                
		 		                // setupPlayer uses the button and playerView fields copied above,
		 		                // so it must run after them.
		 		                setupPlayer();
		 		               

		 		                // The rating dialog is created and laid out here, once;
		 		                // onBackPressed only shows it.
		 		                ratingDialog = new Dialog(this);
		 		                if (ratingDialog != null)
		 		                {
		 		                    ratingDialog.setContentView(R.layout.rating_dialog);
		 		                }
		 		                Intrinsics.checkNotNull(ratingDialog);
		 		                Window ratingWindow = ratingDialog.getWindow();
		 		                Intrinsics.checkNotNull(ratingWindow);
		 		                // The dialog window is fixed at 800 pixels wide and sized to its
		 		                // content in height.
		 		                ratingWindow.setLayout(800, ViewGroup.LayoutParams.WRAP_CONTENT);
		 		                Intrinsics.checkNotNull(ratingDialog);
		 		                // These three buttons are found inside the dialog's layout, not
		 		                // the activity's.
		 		                okButton = ratingDialog.findViewById(R.id.ok);
		 		                Intrinsics.checkNotNull(ratingDialog);
		 		                cancelButton = ratingDialog.findViewById(R.id.cancel);
		 		                Intrinsics.checkNotNull(ratingDialog);
		 		                ratingsButton = ratingDialog.findViewById(R.id.ratings);
		 		                return;
                             }}}}}}




        }
        
        // Reached only when one of the lookups above returned null; variableId then holds that
        // view's ID.
        String resourceName = v.getResources().getResourceName(variableId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

    @Override
    public final void onPause()
    {
        // Playback is stopped before the player is released, and the field is cleared so onResume
        // knows to build a new one.
        super.onPause();
        if (player != null)
        {
            player.setPlayWhenReady(false);
        }
        if (player != null)
        {
            player.release();
            player = null;
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // A player released by onPause is built again.
        if (player == null)
        {
            setupPlayer();
            if (player != null)
            {
                player.setPlayWhenReady(true);
            }
            if (player != null)
            {
                player.prepare();
            }
        }
    }

    /**
     * Builds a new PlayerImpl, attaches it to the player view and loads the link as a single media
     * item. It then seeks to the start, prepares, reads the volume and wires the buttons and
     * listeners. It relies on binding and the button fields that onCreate sets.
     */
    public final void setupPlayer()
    {
        String stringParam;
        
                    PlayerBuilder playerBuilder = new PlayerBuilder(this);
                    // A builder may produce only one player, so the flag is checked and then set
                    // before the player is constructed.
                    Assertions.checkState(!playerBuilder.built);
                    playerBuilder.built = true;


                    this.player = new PlayerImpl(playerBuilder);
                    this.player.setPlayWhenReady(true);

                    if (binding == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Throws before anything is attached if onCreate has not set binding.
                    binding.playerView.setPlayer(player);
                    stringParam = link;
                    DataSourceFactory dataSourceFactory = new DataSourceFactory();
                    DrmSettings drmConfiguration = new DrmSettings();

            List emptyList1 = Collections.emptyList();
            ImmutableList emptyList2 = ImmutableList.of();


            MediaOptions options = MediaOptions.DEFAULT;


            android.net.Uri uriparse;
            // After onCreate, link is never null, since it starts as an empty string and
            // String.valueOf always returns a string, so this normally takes the parse branch.
            if (stringParam == null)
            {
                uriparse = null;
            }
            else {

                uriparse = Uri.parse((String) stringParam);
            }
            // A DRM key URI is accepted only together with a scheme; when a scheme is present, a
            // DrmSessionFactory is built for the entry.
            Assertions.checkState(drmConfiguration.keyUri == null || drmConfiguration.scheme != null);
            // A null URI gives no local configuration, and the entry passed on is null.
            MediaEntry localConfiguration = (uriparse != null ?
                 new MediaEntry(uriparse, null, (drmConfiguration.scheme != null?
                                 new DrmSessionFactory(drmConfiguration): null), null, emptyList1, null, emptyList2, null): null);
           
            MediaTiming mediaTiming =  new MediaTiming(-9223372036854775807L, -9223372036854775807L,
					    		-9223372036854775807L, -3.4028235E38F, -3.4028235E38F);
            MediaMetadata mediaMetadata = MediaMetadata.EMPTY ;
            
            // The item has an empty ID and builds its sources from the data source factory through
            // MediaSourceFactoryAdapter.
            MediaItemHolder mediaItem = new MediaItemHolder("", new MediaSourceFactoryAdapter(dataSourceFactory), localConfiguration, mediaTiming, mediaMetadata, options);

            if(player != null) {
            	PlayerImpl iexoplayer = player;
                // The steps from here replace the player's whole playlist with this single item.
                ImmutableList mediaItems = ImmutableList.of(mediaItem);

                // Each item becomes a media source through the player's own factory before the
                // current playlist is touched.
                iexoplayer.verifyApplicationThread();
                ArrayList playlistEntries = new ArrayList();
                for(int i = 0; i < mediaItems.size(); i++) {
                	MediaItemHolder mediaItemListHolder = (MediaItemHolder)mediaItems.get(i);
                    playlistEntries.add(iexoplayer.mediaSourceFactory.createMediaSource(mediaItemListHolder));
                }
                iexoplayer.verifyApplicationThread();
                iexoplayer.getCurrentWindowIndexInternal(iexoplayer.playbackInfo);
                iexoplayer.getCurrentPosition();
                // Raises the count of operations still waiting for an acknowledgement from the
                // internal player.
                iexoplayer.pendingOperationAcks++;
                ArrayList arraylist2 = iexoplayer.playlist;
                if(!arraylist2.isEmpty()) {
                    // l, the number of old entries, is also the count of shuffle indices removed
                    // below.
                    int l = arraylist2.size();
                    // Entries are removed from the end so the remaining indices stay valid during
                    // the loop.
                    for(int k1 = l - 1; k1 >= 0; k1--)
                        arraylist2.remove(k1);

                    ShuffleOrder defaultShuffleOrderv = iexoplayer.shuffleOrder;
                    // Builds a shuffle order without indices 0 to l-1, shifting the rest down by l
                    // and keeping negative values as they are. For example, indices [3, 0, 2, 1,
                    // 4] with l = 2 become [1, 0, 2].
                    int ai[] = defaultShuffleOrderv.indices;
                    int l3 = 0;
                    int ai2[] = new int[ai.length - l];
                    for(int j4 = 0; j4 < ai.length; j4++) {


                        int l4 = ai[j4];
                        if(l4 >= 0 && l4 < l)
                            l3++;
                        else
                            ai2[j4 - l3] = l4 < 0 ? l4 : l4 - l;
                    }

                    // The new order's random source is seeded from the old one's next long.
                    iexoplayer.shuffleOrder = new ShuffleOrder(ai2, new Random(defaultShuffleOrderv.random.nextLong()));
                }
                ArrayList arraylist3 = new ArrayList();
                // Each new source gets a playlist entry, and its uid and duration are put at the
                // same index in the player's playlist.
                for(int i1 = 0; i1 < playlistEntries.size(); i1++) {
                    MediaSource mediaSourceHolder = (MediaSource)playlistEntries.get(i1);
                    PlaylistEntry eimediasourceholder1 = new PlaylistEntry(mediaSourceHolder, iexoplayer.useLazyPreparation);
                    arraylist3.add(eimediasourceholder1);
                    arraylist2.add(i1, new MediaSourceInfo(eimediasourceholder1.uid, eimediasourceholder1.mediaSource.durationUs));
                }
                // The shuffle order is grown to cover the new entries before the timeline is built
                // from it.
                iexoplayer.shuffleOrder = iexoplayer.shuffleOrder.cloneAndInsert(arraylist3.size());
                PlaylistTimeline timeline = new PlaylistTimeline(arraylist2, iexoplayer.shuffleOrder);
                // Since windowCount is never below zero in a non-empty timeline, this check passes
                // for any valid timeline.
                if(!timeline.isEmpty() && -1 >= timeline.windowCount)
                    throw new NoWindowException();
                // Playback starts at the first window the current repeat mode gives for this
                // timeline.
                int startingWindowIndexIfIllegal = timeline.getFirstWindowIndex(iexoplayer.repeatMode);
                PlaybackInfo playbackInfo2 = iexoplayer.resolvePlaybackInfo(iexoplayer.playbackInfo, timeline, iexoplayer.getPeriodPosition(timeline, startingWindowIndexIfIllegal, -9223372036854775807L));
                int newPlaybackState = playbackInfo2.playbackState;
                // A resolved state of 1 is kept, and so is any state when the start index is -1.
                // Otherwise the state becomes 2 when the start window lies inside a non-empty
                // timeline, and 4 when it does not.
                if(startingWindowIndexIfIllegal != -1 && newPlaybackState != 1)
                {
                	if(!timeline.isEmpty() && startingWindowIndexIfIllegal < timeline.windowCount)
                	{
                		newPlaybackState = 2;
                	}
                	else
                	{
                		newPlaybackState = 4;
                	}
                	
                } 

                PlaybackInfo playbackInfo3 = playbackInfo2.withPlaybackState(newPlaybackState);
                long startPositionUs = Util.toUs(-9223372036854775807L);

                ShuffleOrder iexoplayer2 = iexoplayer.shuffleOrder;
                SetMediaSourcesMessage setmediasourcesmessage = new SetMediaSourcesMessage(arraylist3, iexoplayer2, startingWindowIndexIfIllegal, startPositionUs);
                // The new entries, shuffle order, start window and start position go to the
                // internal player's handler as message 17.
                iexoplayer.internalPlayer.handler.sendMessage(17, setmediasourcesmessage).sendToTarget();
                // True only when the current period's uid changes and the old timeline was not
                // empty; it is passed on to updatePlaybackInfo.
                boolean flag = !iexoplayer.playbackInfo.periodId.uid.equals(playbackInfo3.periodId.uid) && !iexoplayer.playbackInfo.timeline.isEmpty();
                iexoplayer.updatePlaybackInfo(playbackInfo3, 0, 1, flag, 4, iexoplayer.getPositionForPlayback(playbackInfo3), -1, false);
            }


 

          if(player != null) {
          	PlayerImpl p = player;
          	// Restarts from position 0 of whichever window is current.
          	p.seekTo(p.getCurrentWindowIndex(), 0L, false);

          }
          
          if (player != null)
          {
              
        	  // playWhenReady is set to true in the constructor and never changed.
        	  player.setPlayWhenReady(playWhenReady);
          }
          if (player != null)
          {
              
        	  player.prepare();
          }
          
          {
    
	        PlayerImpl player2 = player;
	        // Throws if no player was built; otherwise the volume read here seeds the volume
	        // field.
	        Intrinsics.checkNotNull(player2);
	        player2.verifyApplicationThread();
           	this.volume = player2.playerVolume;
           
          }
         
          // All four buttons share ControlClickListener, each with its own code from 3 to 6.
          this.onVolumeButton.setOnClickListener(new ControlClickListener(this, 3));
          this.offVolumeButton.setOnClickListener(new ControlClickListener(this, 4));
          this.playButton.setOnClickListener(new ControlClickListener(this, 5));
          pauseButton.setOnClickListener(new ControlClickListener(this, 6));
          
          // bringToFront moves these views to the end of their parent's child order, so they are
          // drawn above their siblings.
          this.onVolumeButton.bringToFront();
          this.offVolumeButton.bringToFront();
          this.playButton.bringToFront();
          


          OverlayToggleListener visibilityListener = new OverlayToggleListener(this);
          // The listener hears when the player view's controller is shown or hidden.
          this.playerView.setControllerVisibilityListener(visibilityListener);
          
          if (player != null)
          {
              
        	  PlayerEventListener playerListener = new PlayerEventListener(this);
              // A new listener is added each time setupPlayer runs, and each of those runs builds
              // a new player.
              player.listeners.addListener(playerListener);
          }
    }
    
    
    /**
     * Cancels the previous loading dialog only if it is still showing, then shows a new one. The
     * new dialog gets a ColorDrawable(0) background, its layout and a DismissOnBackListener key
     * handler, and it cannot be closed by cancelling or by touching outside it. The field is
     * replaced last, so the next call finds this dialog.
     */
    public final void showLoadingDialog()
    {
        Dialog dialog1 = this.loadingDialog;
        if (dialog1 != null)
        {
            
            if (dialog1.isShowing()) {
                
                dialog1.cancel();
            }
        }
        Dialog dialog2 = new Dialog(this);
        dialog2.show();
        Window window = dialog2.getWindow();
        if (window != null)
        {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog2.setContentView(2131558460);
        dialog2.setCancelable(false);
        dialog2.setCanceledOnTouchOutside(false);
        dialog2.setOnKeyListener(new DismissOnBackListener(dialog2));
        this.loadingDialog = dialog2;
    }

    /**
     * Filled from the player's volume at the end of setupPlayer.
     */
    public float volume;

	public final boolean playWhenReady;

	public PlayerView playerView;

	public MainBinding binding;

	public RelativeLayout controlsLayout;

	public TextView liveTextView;

	public TextView okButton;

	public TextView cancelButton;

	public  TextView ratingsButton;

	public ImageView onVolumeButton;

	public ImageView offVolumeButton;

	public ImageView playButton;

	public ImageView pauseButton;
    
    
    /**
     * Sets playWhenReady to true and link to an empty string; onCreate overwrites link with the
     * intent extra.
     */
    public MainActivity()
    {
    	
    	this.playWhenReady = true;
    	link = "";
    }
}
