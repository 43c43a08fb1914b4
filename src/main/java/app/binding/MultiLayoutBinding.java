/*
 * Serves several unrelated layouts through one class: eight constructors with different parameter
 * types fill the same fourteen broadly typed fields (ViewGroup, View, ImageView or Object). As a
 * result, each constructor stores a different kind of view or nested object in the same field. Two
 * static factories inflate a layout, find each required child by ID in a fixed order, and hand the
 * results to the matching constructor; the first missing child stops the search with a
 * NullPointerException naming that ID. A caller must know which constructor or factory built an
 * instance and cast each field back to the type that path stored.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import com.calmenex.animeista.R;

public final class MultiLayoutBinding {
    /**
     * root is a ViewGroup because the constructors pass a ConstraintLayout, LinearLayout or
     * CoordinatorLayout here.
     */
    public final android.view.ViewGroup root;
    /**
     * container receives a FrameLayout in every constructor except the first one declared, which
     * passes a LinearLayout.
     */
    public final android.view.ViewGroup container;
    /**
     * icon is the one field typed ImageView, and every constructor passes an ImageView for it, so
     * it needs no cast.
     */
    public final android.widget.ImageView icon;
    /**
     * firstView, secondView, thirdView, secondaryView, fourthView, primaryView, panel and trailing
     * are typed View; reading one as a TextView, button, progress bar or layout needs a cast
     * matching the constructor that ran.
     */
    public final android.view.View firstView;
    public final android.view.View secondView;
    public final android.view.View thirdView;
    public final android.view.View secondaryView;
    public final android.view.View fourthView;
    /**
     * extra is Object because some constructors store a view and others a non-view object: an
     * sg.LoadingErrorBinding in three constructors, an app.util3.IncludedLayoutBinding in one, and
     * a TextView, FrameLayout, TextInputLayout or ImageView in the other four.
     */
    public final Object extra;
    public final android.view.View primaryView;
    public final android.view.View panel;
    /**
     * content is Object so the post-images path can store a PostFooterBinding here; the other
     * constructors put a LinearLayout, ProgressBar, ViewPager2, TextView, RecyclerView or plain
     * View in it.
     */
    public final Object content;
    /**
     * bottom is Object for the same reason: the post-images path stores a PostHeaderBinding, and
     * the others store a TextView, TextInputEditText, ConstraintLayout, NestedScrollView or
     * ProgressBar.
     */
    public final Object bottom;
    /**
     * In the post-images path, trailing refers to the same LinearLayout object as root.
     */
    public final android.view.View trailing;

    /**
     * Takes a ConstraintLayout root with an ImageView second; that second parameter type separates
     * it from the other ConstraintLayout-rooted constructors, which take a TextView, FrameLayout
     * or LinearLayout there. Like every constructor, it must assign all fourteen final fields
     * exactly once.
     */
    public MultiLayoutBinding(androidx.constraintlayout.widget.ConstraintLayout root, android.widget.ImageView icon, android.widget.ImageView firstView, android.widget.ImageView secondView, android.widget.ImageView thirdView, android.widget.ImageView fourthView, android.widget.TextView primaryView, android.widget.TextView secondaryView, android.widget.TextView extra, android.widget.LinearLayout container, android.widget.TextView panel, android.widget.LinearLayout content, android.widget.TextView bottom, android.widget.TextView trailing) {
        this.root = root;
        this.icon = icon;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.extra = extra;
        this.container = container;
        this.panel = panel;
        this.content = content;
        this.bottom = bottom;
        this.trailing = trailing;
    }

    /**
     * Inflates the sign-in layout without a parent, then looks up each required child in a fixed
     * order. id is set before every lookup, so when a lookup returns null the code after the
     * nested checks can name that exact view. On success the fourteen kept views go to the
     * CoordinatorLayout-rooted constructor whose second parameter is a TextView. The root must be
     * a CoordinatorLayout and each child must match its cast, or a ClassCastException is thrown
     * instead.
     */
    public static MultiLayoutBinding inflateSignIn(android.view.LayoutInflater layoutInflater) {
        // With a null parent, the root's own layout parameters are not resolved against any
        // container, and false returns the view detached.
        android.view.View inflate = layoutInflater.inflate(R.layout.activity_sign_in, (android.view.ViewGroup) null, false);
        // id always holds the ID about to be looked up, so after a failed check it points at the
        // first missing view. For example, if forgot_password_button is absent, the three earlier
        // lookups succeed, id is left at R.id.forgot_password_button, and the message names it.
        int id = R.id.action_create_account;
        android.widget.TextView textView = (android.widget.TextView) ViewBindings.findChildViewById(inflate, R.id.action_create_account);
        if (textView != null) {
            id = R.id.action_google_login;
            android.widget.FrameLayout frameLayout = (android.widget.FrameLayout) ViewBindings.findChildViewById(inflate, R.id.action_google_login);
            if (frameLayout != null) {
                id = R.id.action_login;
                android.widget.FrameLayout frameLayout2 = (android.widget.FrameLayout) ViewBindings.findChildViewById(inflate, R.id.action_login);
                if (frameLayout2 != null) {
                    id = R.id.forgot_password_button;
                    android.widget.TextView textView2 = (android.widget.TextView) ViewBindings.findChildViewById(inflate, R.id.forgot_password_button);
                    if (textView2 != null) {
                        id = R.id.homeAsUp;
                        android.widget.ImageView imageView = (android.widget.ImageView) ViewBindings.findChildViewById(inflate, R.id.homeAsUp);
                        if (imageView != null) {
                            id = R.id.login_google_icon;
                            // login_google_icon is only checked for presence and not kept, yet a
                            // missing icon still fails the whole inflation.
                            if (((android.widget.ImageView) ViewBindings.findChildViewById(inflate, R.id.login_google_icon)) != null) {
                                id = R.id.login_google_progress_bar;
                                android.widget.ProgressBar progressBar = (android.widget.ProgressBar) ViewBindings.findChildViewById(inflate, R.id.login_google_progress_bar);
                                if (progressBar != null) {
                                    id = R.id.login_google_text_view;
                                    android.widget.TextView textView3 = (android.widget.TextView) ViewBindings.findChildViewById(inflate, R.id.login_google_text_view);
                                    if (textView3 != null) {
                                        id = R.id.login_or;
                                        // login_or, like login_scroller, middle_parent and toolbar
                                        // below, is required but not stored.
                                        if (((android.widget.TextView) ViewBindings.findChildViewById(inflate, R.id.login_or)) != null) {
                                            id = R.id.login_password_input_edit_text;
                                            com.google.android.material.textfield.TextInputEditText textInputEditText = (com.google.android.material.textfield.TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.login_password_input_edit_text);
                                            if (textInputEditText != null) {
                                                id = R.id.login_password_input_layout;
                                                com.google.android.material.textfield.TextInputLayout textInputLayout = (com.google.android.material.textfield.TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.login_password_input_layout);
                                                if (textInputLayout != null) {
                                                    id = R.id.login_progress_bar;
                                                    android.widget.ProgressBar progressBar2 = (android.widget.ProgressBar) ViewBindings.findChildViewById(inflate, R.id.login_progress_bar);
                                                    if (progressBar2 != null) {
                                                        id = R.id.login_scroller;
                                                        if (((android.widget.ScrollView) ViewBindings.findChildViewById(inflate, R.id.login_scroller)) != null) {
                                                            id = R.id.login_text_view;
                                                            android.widget.TextView textView5 = (android.widget.TextView) ViewBindings.findChildViewById(inflate, R.id.login_text_view);
                                                            if (textView5 != null) {
                                                                id = R.id.login_username_input_edit_text;
                                                                com.google.android.material.textfield.TextInputEditText textInputEditText2 = (com.google.android.material.textfield.TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.login_username_input_edit_text);
                                                                if (textInputEditText2 != null) {
                                                                    id = R.id.login_username_input_layout;
                                                                    com.google.android.material.textfield.TextInputLayout textInputLayout2 = (com.google.android.material.textfield.TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.login_username_input_layout);
                                                                    if (textInputLayout2 != null) {
                                                                        id = R.id.middle_parent;
                                                                        if (((android.widget.LinearLayout) ViewBindings.findChildViewById(inflate, R.id.middle_parent)) != null) {
                                                                            id = R.id.toolbar;
                                                                            // toolbar is the last required child; control
                                                                            // reaches the return only after every check before
                                                                            // it has passed.
                                                                            if (((androidx.appcompat.widget.Toolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar)) != null) {
                                                                                // Argument-to-field mapping: create-account text to
                                                                                // primaryView, Google login frame to container,
                                                                                // login frame to firstView, forgot-password text to
                                                                                // secondaryView, homeAsUp image to icon, Google
                                                                                // progress bar to secondView, Google text to
                                                                                // thirdView, password edit text and layout to
                                                                                // fourthView and extra, login progress bar to panel,
                                                                                // login text to content, username edit text and
                                                                                // layout to bottom and trailing.
                                                                                return new MultiLayoutBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) inflate, textView, frameLayout, frameLayout2, textView2, imageView, progressBar, textView3, textInputEditText, textInputLayout, progressBar2, textView5, textInputEditText2, textInputLayout2);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID into
        // its resource name for the message, and only the first missing view is reported even if
        // several are absent.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates the post-images item and requires each child in turn, as the sign-in factory does,
     * with id tracking the current lookup for the error message. Two children are passed to
     * PostFooterBinding.bind and PostHeaderBinding.bind, and the returned objects are stored. The
     * result goes to the LinearLayout-rooted constructor whose second parameter is a FrameLayout.
     */
    public static MultiLayoutBinding inflatePostImages(android.view.LayoutInflater layoutInflater, android.view.ViewGroup viewGroup) {
        // Passing viewGroup lets the root's layout parameters be generated for that parent, while
        // false returns the view without attaching it.
        android.view.View inflate = layoutInflater.inflate(R.layout.item_view_post_images, viewGroup, false);
        int id = R.id.action_open_photos;
        android.widget.FrameLayout frameLayout = (android.widget.FrameLayout) ViewBindings.findChildViewById(inflate, R.id.action_open_photos);
        if (frameLayout != null) {
            id = R.id.img;
            android.widget.ImageView imageView = (android.widget.ImageView) ViewBindings.findChildViewById(inflate, R.id.img);
            if (imageView != null) {
                id = R.id.img_1;
                android.widget.ImageView imageView2 = (android.widget.ImageView) ViewBindings.findChildViewById(inflate, R.id.img_1);
                if (imageView2 != null) {
                    id = R.id.img_1_4_parent;
                    // img_1_4_parent is checked but not stored, and so is parent further down.
                    if (((android.widget.LinearLayout) ViewBindings.findChildViewById(inflate, R.id.img_1_4_parent)) != null) {
                        id = R.id.img_2;
                        android.widget.ImageView imageView3 = (android.widget.ImageView) ViewBindings.findChildViewById(inflate, R.id.img_2);
                        if (imageView3 != null) {
                            id = R.id.img_2_3_parent;
                            android.widget.LinearLayout linearLayout = (android.widget.LinearLayout) ViewBindings.findChildViewById(inflate, R.id.img_2_3_parent);
                            if (linearLayout != null) {
                                id = R.id.img_3;
                                android.widget.ImageView imageView4 = (android.widget.ImageView) ViewBindings.findChildViewById(inflate, R.id.img_3);
                                if (imageView4 != null) {
                                    id = R.id.img_4;
                                    android.widget.ImageView imageView5 = (android.widget.ImageView) ViewBindings.findChildViewById(inflate, R.id.img_4);
                                    if (imageView5 != null) {
                                        id = R.id.img_4_parent;
                                        android.widget.FrameLayout frameLayout2 = (android.widget.FrameLayout) ViewBindings.findChildViewById(inflate, R.id.img_4_parent);
                                        if (frameLayout2 != null) {
                                            id = R.id.imgs_count;
                                            android.widget.TextView textView = (android.widget.TextView) ViewBindings.findChildViewById(inflate, R.id.imgs_count);
                                            if (textView != null) {
                                                id = R.id.imgs_group_parent;
                                                androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.imgs_group_parent);
                                                if (constraintLayout != null) {
                                                    id = R.id.parent;
                                                    if (((android.widget.LinearLayout) ViewBindings.findChildViewById(inflate, R.id.parent)) != null) {
                                                        id = R.id.post_footer;
                                                        android.view.View footerView = ViewBindings.findChildViewById(inflate, R.id.post_footer);
                                                        if (footerView != null) {
                                                            // The footer is bound as soon as it is found, before
                                                            // the header lookup; if post_header is then missing,
                                                            // this footer object is dropped and the exception
                                                            // names post_header.
                                                            PostFooterBinding footerBinding = PostFooterBinding.bind(footerView);
                                                            id = R.id.post_header;
                                                            android.view.View headerView = ViewBindings.findChildViewById(inflate, R.id.post_header);
                                                            if (headerView != null) {
                                                                PostHeaderBinding headerBinding = PostHeaderBinding.bind(headerView);
                                                                // The root is cast to LinearLayout, so any other
                                                                // root type in the layout fails with
                                                                // ClassCastException. The same reference is then
                                                                // passed twice, as root and as trailing.
                                                                android.widget.LinearLayout rootLayout = (android.widget.LinearLayout) inflate;
                                                                // Argument-to-field mapping: open-photos frame to
                                                                // container, img to icon, img_1 and img_2 to
                                                                // firstView and secondView, img_2_3_parent to
                                                                // thirdView, img_3 to secondaryView, img_4 to
                                                                // fourthView, img_4_parent to extra, image count
                                                                // text to primaryView, group parent to panel, footer
                                                                // object to content, header object to bottom.
                                                                return new MultiLayoutBinding(rootLayout, frameLayout, imageView, imageView2, imageView3, linearLayout, imageView4, imageView5, frameLayout2, textView, constraintLayout, footerBinding, headerBinding, rootLayout);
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
                    }
                }
            }
        }
        // Same failure path as sign-in: for example, if img_3 is missing, id was last set to
        // R.id.img_3 and the message reports that name.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * ConstraintLayout root with a TextView second; extra receives an sg.LoadingErrorBinding and
     * bottom a TextInputEditText, so code reading those fields from an instance built here must
     * cast to those types.
     */
    public MultiLayoutBinding(androidx.constraintlayout.widget.ConstraintLayout root, android.widget.TextView primaryView, android.widget.TextView secondaryView, android.widget.TextView firstView, android.widget.TextView secondView, com.google.android.material.button.MaterialButton thirdView, android.widget.ImageView icon, android.widget.TextView fourthView, sg.LoadingErrorBinding extra, android.widget.FrameLayout container, android.widget.LinearLayout panel, android.widget.ProgressBar content, com.google.android.material.textfield.TextInputEditText bottom, android.widget.TextView trailing) {
        this.root = root;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.icon = icon;
        this.fourthView = fourthView;
        this.extra = extra;
        this.container = container;
        this.panel = panel;
        this.content = content;
        this.bottom = bottom;
        this.trailing = trailing;
    }

    /**
     * Target of inflatePostImages and the only constructor taking PostFooterBinding and
     * PostHeaderBinding, which end up in the Object fields content and bottom.
     */
    public MultiLayoutBinding(android.widget.LinearLayout root, android.widget.FrameLayout container, android.widget.ImageView icon, android.widget.ImageView firstView, android.widget.ImageView secondView, android.widget.LinearLayout thirdView, android.widget.ImageView secondaryView, android.widget.ImageView fourthView, android.widget.FrameLayout extra, android.widget.TextView primaryView, androidx.constraintlayout.widget.ConstraintLayout panel, PostFooterBinding content, PostHeaderBinding bottom, android.widget.LinearLayout trailing) {
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.secondaryView = secondaryView;
        this.fourthView = fourthView;
        this.extra = extra;
        this.primaryView = primaryView;
        this.panel = panel;
        this.content = content;
        this.bottom = bottom;
        this.trailing = trailing;
    }

    /**
     * ConstraintLayout root with a FrameLayout second; extra holds an
     * app.util3.IncludedLayoutBinding, container and panel both receive FrameLayouts, and bottom
     * receives another ConstraintLayout.
     */
    public MultiLayoutBinding(androidx.constraintlayout.widget.ConstraintLayout root, android.widget.FrameLayout container, com.google.android.material.button.MaterialButton firstView, androidx.appcompat.widget.AppCompatButton secondView, android.widget.LinearLayout thirdView, android.view.View fourthView, android.widget.ImageView icon, app.util3.IncludedLayoutBinding extra, android.widget.FrameLayout panel, android.widget.TextView primaryView, android.view.View content, androidx.constraintlayout.widget.ConstraintLayout bottom, android.widget.ProgressBar trailing, android.widget.TextView secondaryView) {
        this.root = root;
        this.container = container;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.icon = icon;
        this.extra = extra;
        this.panel = panel;
        this.primaryView = primaryView;
        this.content = content;
        this.bottom = bottom;
        this.trailing = trailing;
        this.secondaryView = secondaryView;
    }

    /**
     * ConstraintLayout root with a LinearLayout second; content holds a ViewPager2 and fourthView
     * a ShapeableImageView, both reachable only through casts.
     */
    public MultiLayoutBinding(androidx.constraintlayout.widget.ConstraintLayout root, android.widget.LinearLayout secondView, android.widget.LinearLayout thirdView, android.widget.LinearLayout primaryView, android.widget.ImageView icon, android.widget.ImageView firstView, android.view.View secondaryView, com.google.android.material.imageview.ShapeableImageView fourthView, android.widget.LinearLayout panel, androidx.viewpager2.widget.ViewPager2 content, sg.LoadingErrorBinding extra, android.widget.FrameLayout container, androidx.constraintlayout.widget.ConstraintLayout bottom, android.widget.ProgressBar trailing) {
        this.root = root;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.primaryView = primaryView;
        this.icon = icon;
        this.firstView = firstView;
        this.secondaryView = secondaryView;
        this.fourthView = fourthView;
        this.panel = panel;
        this.content = content;
        this.extra = extra;
        this.container = container;
        this.bottom = bottom;
        this.trailing = trailing;
    }

    /**
     * Target of inflateSignIn; its CoordinatorLayout root with a TextView second distinguishes it
     * from the other CoordinatorLayout-rooted constructor, which takes an ImageView there.
     */
    public MultiLayoutBinding(androidx.coordinatorlayout.widget.CoordinatorLayout root, android.widget.TextView primaryView, android.widget.FrameLayout container, android.widget.FrameLayout firstView, android.widget.TextView secondaryView, android.widget.ImageView icon, android.widget.ProgressBar secondView, android.widget.TextView thirdView, com.google.android.material.textfield.TextInputEditText fourthView, com.google.android.material.textfield.TextInputLayout extra, android.widget.ProgressBar panel, android.widget.TextView content, com.google.android.material.textfield.TextInputEditText bottom, com.google.android.material.textfield.TextInputLayout trailing) {
        this.root = root;
        this.primaryView = primaryView;
        this.container = container;
        this.firstView = firstView;
        this.secondaryView = secondaryView;
        this.icon = icon;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.extra = extra;
        this.panel = panel;
        this.content = content;
        this.bottom = bottom;
        this.trailing = trailing;
    }

    /**
     * CoordinatorLayout root with an ImageView second. It stores an AppBarLayout,
     * CollapsingToolbarLayout, ShimmerFrameLayout, RecyclerView, NestedScrollView and
     * SwipeRefreshLayout in the View and Object fields, plus an sg.LoadingErrorBinding in extra.
     */
    public MultiLayoutBinding(androidx.coordinatorlayout.widget.CoordinatorLayout root, android.widget.ImageView icon, android.widget.RelativeLayout secondView, android.widget.ImageView firstView, com.google.android.material.appbar.AppBarLayout thirdView, android.widget.TextView primaryView, android.widget.TextView secondaryView, com.google.android.material.appbar.CollapsingToolbarLayout fourthView, sg.LoadingErrorBinding extra, android.widget.FrameLayout container, com.facebook.shimmer.ShimmerFrameLayout panel, androidx.recyclerview.widget.RecyclerView content, androidx.core.widget.NestedScrollView bottom, androidx.swiperefreshlayout.widget.SwipeRefreshLayout trailing) {
        this.root = root;
        this.icon = icon;
        this.secondView = secondView;
        this.firstView = firstView;
        this.thirdView = thirdView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.fourthView = fourthView;
        this.extra = extra;
        this.container = container;
        this.panel = panel;
        this.content = content;
        this.bottom = bottom;
        this.trailing = trailing;
    }

    /**
     * LinearLayout root with a MaterialButton second, which separates it from the post-images
     * constructor that takes a FrameLayout there; extra here is an ImageView and trailing any
     * View.
     */
    public MultiLayoutBinding(android.widget.LinearLayout root, com.google.android.material.button.MaterialButton secondView, android.widget.ImageView icon, com.google.android.material.button.MaterialButton thirdView, android.widget.ImageView firstView, android.widget.ImageView primaryView, android.widget.ImageView secondaryView, android.widget.ImageView fourthView, android.widget.ImageView extra, com.google.android.material.textfield.TextInputEditText panel, android.widget.LinearLayout content, android.widget.FrameLayout container, android.widget.ProgressBar bottom, android.view.View trailing) {
        this.root = root;
        this.secondView = secondView;
        this.icon = icon;
        this.thirdView = thirdView;
        this.firstView = firstView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.fourthView = fourthView;
        this.extra = extra;
        this.panel = panel;
        this.content = content;
        this.container = container;
        this.bottom = bottom;
        this.trailing = trailing;
    }

}
