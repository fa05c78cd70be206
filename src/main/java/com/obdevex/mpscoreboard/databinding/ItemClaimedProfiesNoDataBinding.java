/*
 * Binds the item_claimed_profies_no_data layout, whose views are inflated straight into a
 * caller-supplied parent rather than under a root of their own. inflate always attaches to the
 * parent and then binds against that same parent. As a result, getRoot returns the parent passed
 * in, and the nine looked-up views are its descendants. bind resolves them in a fixed order: texts
 * for academics, measurements, upload video and claiming a profile, a LinearLayout container, a
 * ConstraintLayout holder and a profile image. It throws on the first id it cannot find, so a
 * returned binding has every field set.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemClaimedProfiesNoDataBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever view bind receives. After inflate, that is
   * the caller's parent group.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView academics;

  @NonNull
  public final TextView claimAProfile;

  @NonNull
  public final TextView claimedProfilesText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView measurements;

  @NonNull
  public final TextView noClaimedProfiles;

  /**
   * A ConstraintLayout found by id inside the root, separate from the container LinearLayout above
   * it.
   */
  @NonNull
  public final ConstraintLayout noClaimedProfilesContainer;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView uploadVideo;

  /**
   * Private and called only once bind has found all nine views.
   */
  private ItemClaimedProfiesNoDataBinding(@NonNull View rootView, @NonNull TextView academics,
      @NonNull TextView claimAProfile, @NonNull TextView claimedProfilesText,
      @NonNull LinearLayout container, @NonNull TextView measurements,
      @NonNull TextView noClaimedProfiles, @NonNull ConstraintLayout noClaimedProfilesContainer,
      @NonNull ImageView profileImage, @NonNull TextView uploadVideo) {
    this.rootView = rootView;
    this.academics = academics;
    this.claimAProfile = claimAProfile;
    this.claimedProfilesText = claimedProfilesText;
    this.container = container;
    this.measurements = measurements;
    this.noClaimedProfiles = noClaimedProfiles;
    this.noClaimedProfilesContainer = noClaimedProfilesContainer;
    this.profileImage = profileImage;
    this.uploadVideo = uploadVideo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload takes a required parent and no attachToParent flag, because the
   * content must be added to a parent to exist in the tree.
   */
  @NonNull
  public static ItemClaimedProfiesNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent.
    inflater.inflate(R.layout.item_claimed_profies_no_data, parent);
    // Binds against the parent, not the inflated content. The id lookups therefore search among
    // the parent's views, and the returned binding's root is the parent itself.
    return bind(parent);
  }

  @NonNull
  public static ItemClaimedProfiesNoDataBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, once a lookup fails, the code after the block
    // still knows which id it was.
    int id;
    // A break here jumps to the throw. For example, if container is missing, the earlier three ids
    // were found and the five after it are never searched.
    missingId: {
      id = R.id.academics;
      TextView academics = ViewBindings.findChildViewById(rootView, id);
      if (academics == null) {
        break missingId;
      }

      id = R.id.claim_a_profile;
      TextView claimAProfile = ViewBindings.findChildViewById(rootView, id);
      if (claimAProfile == null) {
        break missingId;
      }

      id = R.id.claimed_profiles_text;
      TextView claimedProfilesText = ViewBindings.findChildViewById(rootView, id);
      if (claimedProfilesText == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.measurements;
      TextView measurements = ViewBindings.findChildViewById(rootView, id);
      if (measurements == null) {
        break missingId;
      }

      id = R.id.no_claimed_profiles;
      TextView noClaimedProfiles = ViewBindings.findChildViewById(rootView, id);
      if (noClaimedProfiles == null) {
        break missingId;
      }

      id = R.id.no_claimed_profiles_container;
      ConstraintLayout noClaimedProfilesContainer = ViewBindings.findChildViewById(rootView, id);
      if (noClaimedProfilesContainer == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.upload_video;
      TextView uploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (uploadVideo == null) {
        break missingId;
      }

      // Unlike sibling bindings, the root is stored with no cast, so any View type is accepted as
      // the root.
      return new ItemClaimedProfiesNoDataBinding(rootView, academics, claimAProfile,
          claimedProfilesText, container, measurements, noClaimedProfiles,
          noClaimedProfilesContainer, profileImage, uploadVideo);
    }
    // getResourceName gives the full name, for example "com.obdevex.mpscoreboard:id/upload_video",
    // which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
