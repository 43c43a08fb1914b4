/*
 * On click, loads a GIF into the given ImageView with Glide, picking the source by the mode fixed
 * at construction. Mode 0 loads the message's preview id and shows the binding's header frame. Any
 * other mode loads the full GIF id and hides that frame. Both branches build the URL by appending
 * the id to one fixed host prefix, and both show the same rounded placeholder drawable while
 * loading.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.binding.DetailScreenBinding2;
import app.model.Message;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.calmenex.animeista.R;

public final class GifPreviewClickListener2 implements View.OnClickListener {

	public final DetailScreenBinding2 binding;

	public final Message message;

	public GifPreviewClickListener2(Context context, Message message, ImageView imageView, DetailScreenBinding2 binding, int mode) {
		this.mode = mode;
		this.context = context;
		this.message = message;
		this.imageView = imageView;
		this.binding = binding;
	}



	public final Context context;
	public final ImageView imageView;

	public final int mode;
	@Override
	public void onClick(View v) {
		switch (mode) {
case 0:   {
	RequestManager requestManager = Glide.with(context);
	String gifPreviewId = message.getGifPreviewId();
	// A null id is replaced with an empty string because String.concat throws NullPointerException
	// when its argument is null.
	if (gifPreviewId == null) {
		gifPreviewId = "";
	}

	RequestBuilder<Drawable> load = requestManager.load("https://media.tenor.com/".concat(gifPreviewId));
	int drawable = R.drawable.rectangle_large_radius_solid_on_background_surface;
	RequestBuilder<Drawable> requestBuilderPlaceholder = load.placeholder(drawable);
	requestBuilderPlaceholder.into(imageView);
	binding.headerFrame.setVisibility(View.VISIBLE);
	return;
}
default:   {
	RequestManager requestManager2 = Glide.with(context);
	String gifId = message.getGifId();
	if (gifId == null) {
		gifId = "";
	}

	RequestBuilder<Drawable> load2 = requestManager2.load("https://media.tenor.com/".concat(gifId));
	int drawable2 = R.drawable.rectangle_large_radius_solid_on_background_surface;
	RequestBuilder<Drawable> requestBuilderPlaceholder2 = load2.placeholder(drawable2);
	requestBuilderPlaceholder2.into(imageView);
	// GONE, not INVISIBLE, so the header frame takes no layout space while the full GIF is shown.
	binding.headerFrame.setVisibility(View.GONE);
	return;
}}}}
