/*
 * Wraps a feedback bottom sheet whose root is a CoordinatorLayout and gives typed access to its
 * close image and seven text views. The static bind method looks up each required view by ID in a
 * fixed order and builds an instance only when every lookup succeeds; otherwise it throws, naming
 * the first ID it could not find. The private constructor stores each text view twice, under a
 * descriptive field and under its ID name, so both sets of fields point at the same objects.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.foxtrotco.android.R;

public final class FeedbackBottomSheetBinding {
    /**
     * Kept only for getRootView and getRoot; no other member reads it.
     */
    private final CoordinatorLayout rootView;

    public final ImageView closeImage;

    public final TextView directMailText;

    public final TextView newsArticleText;

    public final TextView otherFeedbackText;

    public final TextView outdoorAdvertisingText;

    public final TextView retailStoreText;

    public final TextView socialMediaText;

    public final TextView wordOfMouthText;

    /** The same views under their ids, the names OrderProgressActivity reads. */
    public final TextView tvDirectMailOPA;
    public final TextView tvNewsArticleOPA;
    public final TextView tvOtherFeedBackReasoOPA;
    public final TextView tvOutdoorAdvertisingOPA;
    public final TextView tvRetailStoreOPA;
    public final TextView tvSocialMediaOPA;
    public final TextView tvWordOfMounthOPA;

    private FeedbackBottomSheetBinding(CoordinatorLayout rootView, ImageView closeImage,
                                       TextView directMailText, TextView newsArticleText,
                                       TextView otherFeedbackText,
                                       TextView outdoorAdvertisingText, TextView retailStoreText,
                                       TextView socialMediaText,
                                       TextView wordOfMouthText) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.directMailText = directMailText;
        this.newsArticleText = newsArticleText;
        this.otherFeedbackText = otherFeedbackText;
        this.outdoorAdvertisingText = outdoorAdvertisingText;
        this.retailStoreText = retailStoreText;
        this.socialMediaText = socialMediaText;
        this.wordOfMouthText = wordOfMouthText;
        // The ID-named fields receive the same references as the descriptive ones above. A
        // listener set through tvDirectMailOPA is therefore on the same view as directMailText,
        // and there are no separate copies to keep in sync.
        this.tvDirectMailOPA = directMailText;
        this.tvNewsArticleOPA = newsArticleText;
        this.tvOtherFeedBackReasoOPA = otherFeedbackText;
        this.tvOutdoorAdvertisingOPA = outdoorAdvertisingText;
        this.tvRetailStoreOPA = retailStoreText;
        this.tvSocialMediaOPA = socialMediaText;
        this.tvWordOfMounthOPA = wordOfMouthText;
    }

    /**
     * getRootView and getRoot return the same stored CoordinatorLayout, so either can be used.
     */
    public CoordinatorLayout getRootView() {
        return rootView;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup is nested inside the previous null check, so a later view is searched only once
     * all earlier ones were found. The local id is reassigned before every lookup and keeps the ID
     * that failed, which the code after the nest turns into the error message.
     */
    public static FeedbackBottomSheetBinding bind(View rootView) {
        int id = R.id.ivCloseFeedBack;
        ImageView closeImage = (ImageView) rootView.findViewById(id);
        if (closeImage != null) {
            id = R.id.tvDirectMailOPA;
            TextView directMailText = (TextView) rootView.findViewById(id);
            if (directMailText != null) {
                id = R.id.tvNewsArticleOPA;
                TextView newsArticleText = (TextView) rootView.findViewById(id);
                if (newsArticleText != null) {
                    id = R.id.tvOtherFeedBackReasoOPA;
                    TextView otherFeedbackText = (TextView) rootView.findViewById(id);
                    if (otherFeedbackText != null) {
                        id = R.id.tvOutdoorAdvertisingOPA;
                        TextView outdoorAdvertisingText = (TextView) rootView.findViewById(id);
                        if (outdoorAdvertisingText != null) {
                            id = R.id.tvRetailStoreOPA;
                            TextView retailStoreText = (TextView) rootView.findViewById(id);
                            if (retailStoreText != null) {
                                id = R.id.tvSocialMediaOPA;
                                TextView socialMediaText = (TextView) rootView.findViewById(id);
                                if (socialMediaText != null) {
                                    id = R.id.tvWordOfMounthOPA;
                                    TextView wordOfMouthText = (TextView) rootView.findViewById(id);
                                    if (wordOfMouthText != null) {
                                        // The cast assumes the passed root is itself a
                                        // CoordinatorLayout; any other root type fails here with
                                        // ClassCastException even if all eight children exist.
                                        return new FeedbackBottomSheetBinding((CoordinatorLayout) rootView
                                                , closeImage
                                                , directMailText
                                                , newsArticleText
                                                , otherFeedbackText
                                                , outdoorAdvertisingText
                                                , retailStoreText
                                                , socialMediaText
                                                , wordOfMouthText
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, if tvNewsArticleOPA is absent,
        // id still holds R.id.tvNewsArticleOPA, so the message names that resource and the five
        // views after it are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
