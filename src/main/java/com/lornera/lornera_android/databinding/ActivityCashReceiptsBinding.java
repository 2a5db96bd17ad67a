/*
 * Binds the views of the activity_cash_receipts layout to typed final fields, so callers never
 * look them up by id themselves. Both inflate overloads end in bind. It finds every required child
 * by resource id in a fixed, alphabetical order and calls the private constructor only once all of
 * them are present. The first absent id stops the search and is reported by its resource name in a
 * NullPointerException. The root is held privately and returned by getRoot, and every reference is
 * set once and never changed.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * A binding object exists only after bind has found every required child, so no field of a
 * constructed instance is null.
 */
public final class ActivityCashReceiptsBinding implements ViewBinding {
  /**
   * Private, so the root is read only through getRoot. bind casts whatever view it receives to
   * ConstraintLayout, so a layout whose root is of another class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The declared type must match the class of the view with this id in the layout. The lookup
   * hands the view back through an unchecked generic cast, so a mismatch surfaces as
   * ClassCastException inside bind, not as a missing-view error.
   */
  @NonNull
  public final VectorDrawableTextView amountInfoTitle;

  /**
   * Dividers are typed as plain View, so any widget class can sit at these ids without breaking
   * the assignment in bind.
   */
  @NonNull
  public final View amountInfoTitleDivider;

  /**
   * Must be a material AppBarLayout or a subclass of it for the assignment in bind to succeed.
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Most text views come in pairs, a value view and a matching Title view. bind requires both
   * members of every pair, so removing either one from the layout makes bind throw.
   */
  @NonNull
  public final VectorDrawableTextView applyType;

  @NonNull
  public final VectorDrawableTextView applyTypeTitle;

  @NonNull
  public final VectorDrawableTextView cancelDate;

  @NonNull
  public final VectorDrawableTextView cancelDateTitle;

  @NonNull
  public final VectorDrawableTextView issueDate;

  @NonNull
  public final VectorDrawableTextView issueDateTitle;

  @NonNull
  public final VectorDrawableTextView issueNumber;

  @NonNull
  public final VectorDrawableTextView issueNumberTitle;

  @NonNull
  public final VectorDrawableTextView issueType;

  @NonNull
  public final VectorDrawableTextView issueTypeTitle;

  @NonNull
  public final VectorDrawableTextView sellerBizAddress;

  @NonNull
  public final VectorDrawableTextView sellerBizAddressTitle;

  @NonNull
  public final VectorDrawableTextView sellerBizName;

  @NonNull
  public final VectorDrawableTextView sellerBizNameTitle;

  @NonNull
  public final VectorDrawableTextView sellerBizNumber;

  @NonNull
  public final VectorDrawableTextView sellerBizNumberTitle;

  @NonNull
  public final VectorDrawableTextView sellerBizOwner;

  @NonNull
  public final VectorDrawableTextView sellerBizOwnerTitle;

  @NonNull
  public final VectorDrawableTextView sellerBizTel;

  @NonNull
  public final VectorDrawableTextView sellerBizTelTitle;

  @NonNull
  public final VectorDrawableTextView sellerInfoTitle;

  @NonNull
  public final View sellerInfoTitleDivider;

  @NonNull
  public final VectorDrawableTextView supplyAmount;

  @NonNull
  public final VectorDrawableTextView supplyAmountTitle;

  /**
   * This is the appcompat Toolbar, not the platform one, so the view at this id must be an
   * instance of the androidx class or a subclass.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VectorDrawableTextView total;

  @NonNull
  public final VectorDrawableTextView totalTitle;

  @NonNull
  public final VectorDrawableTextView tradeInfoTitle;

  @NonNull
  public final View tradeTitleDivider;

  @NonNull
  public final VectorDrawableTextView type;

  @NonNull
  public final VectorDrawableTextView typeTitle;

  @NonNull
  public final VectorDrawableTextView vat;

  @NonNull
  public final VectorDrawableTextView vatTitle;

  @NonNull
  public final VectorDrawableTextView verificationNumber;

  @NonNull
  public final VectorDrawableTextView verificationNumberTitle;

  /**
   * Private, so bind is the only way in. It stores references without checking them and relies on
   * bind having rejected every null first. Parameters follow the alphabetical field order, which
   * is also the argument order of the call in bind.
   */
  private ActivityCashReceiptsBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView amountInfoTitle, @NonNull View amountInfoTitleDivider,
      @NonNull AppBarLayout appbar, @NonNull VectorDrawableTextView applyType,
      @NonNull VectorDrawableTextView applyTypeTitle, @NonNull VectorDrawableTextView cancelDate,
      @NonNull VectorDrawableTextView cancelDateTitle, @NonNull VectorDrawableTextView issueDate,
      @NonNull VectorDrawableTextView issueDateTitle, @NonNull VectorDrawableTextView issueNumber,
      @NonNull VectorDrawableTextView issueNumberTitle, @NonNull VectorDrawableTextView issueType,
      @NonNull VectorDrawableTextView issueTypeTitle,
      @NonNull VectorDrawableTextView sellerBizAddress,
      @NonNull VectorDrawableTextView sellerBizAddressTitle,
      @NonNull VectorDrawableTextView sellerBizName,
      @NonNull VectorDrawableTextView sellerBizNameTitle,
      @NonNull VectorDrawableTextView sellerBizNumber,
      @NonNull VectorDrawableTextView sellerBizNumberTitle,
      @NonNull VectorDrawableTextView sellerBizOwner,
      @NonNull VectorDrawableTextView sellerBizOwnerTitle,
      @NonNull VectorDrawableTextView sellerBizTel,
      @NonNull VectorDrawableTextView sellerBizTelTitle,
      @NonNull VectorDrawableTextView sellerInfoTitle, @NonNull View sellerInfoTitleDivider,
      @NonNull VectorDrawableTextView supplyAmount,
      @NonNull VectorDrawableTextView supplyAmountTitle, @NonNull Toolbar toolbar,
      @NonNull VectorDrawableTextView total, @NonNull VectorDrawableTextView totalTitle,
      @NonNull VectorDrawableTextView tradeInfoTitle, @NonNull View tradeTitleDivider,
      @NonNull VectorDrawableTextView type, @NonNull VectorDrawableTextView typeTitle,
      @NonNull VectorDrawableTextView vat, @NonNull VectorDrawableTextView vatTitle,
      @NonNull VectorDrawableTextView verificationNumber,
      @NonNull VectorDrawableTextView verificationNumberTitle) {
    this.rootView = rootView;
    this.amountInfoTitle = amountInfoTitle;
    this.amountInfoTitleDivider = amountInfoTitleDivider;
    this.appbar = appbar;
    this.applyType = applyType;
    this.applyTypeTitle = applyTypeTitle;
    this.cancelDate = cancelDate;
    this.cancelDateTitle = cancelDateTitle;
    this.issueDate = issueDate;
    this.issueDateTitle = issueDateTitle;
    this.issueNumber = issueNumber;
    this.issueNumberTitle = issueNumberTitle;
    this.issueType = issueType;
    this.issueTypeTitle = issueTypeTitle;
    this.sellerBizAddress = sellerBizAddress;
    this.sellerBizAddressTitle = sellerBizAddressTitle;
    this.sellerBizName = sellerBizName;
    this.sellerBizNameTitle = sellerBizNameTitle;
    this.sellerBizNumber = sellerBizNumber;
    this.sellerBizNumberTitle = sellerBizNumberTitle;
    this.sellerBizOwner = sellerBizOwner;
    this.sellerBizOwnerTitle = sellerBizOwnerTitle;
    this.sellerBizTel = sellerBizTel;
    this.sellerBizTelTitle = sellerBizTelTitle;
    this.sellerInfoTitle = sellerInfoTitle;
    this.sellerInfoTitleDivider = sellerInfoTitleDivider;
    this.supplyAmount = supplyAmount;
    this.supplyAmountTitle = supplyAmountTitle;
    this.toolbar = toolbar;
    this.total = total;
    this.totalTitle = totalTitle;
    this.tradeInfoTitle = tradeInfoTitle;
    this.tradeTitleDivider = tradeTitleDivider;
    this.type = type;
    this.typeTitle = typeTitle;
    this.vat = vat;
    this.vatTitle = vatTitle;
    this.verificationNumber = verificationNumber;
    this.verificationNumberTitle = verificationNumberTitle;
  }

  /**
   * Returns the same view bind was given, already narrowed to ConstraintLayout; every public field
   * refers to a view inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and no attaching. With no parent, the
   * inflater has nothing to build the root's layout parameters from.
   */
  @NonNull
  public static ActivityCashReceiptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds its children, optionally adding the new root to parent first.
   */
  @NonNull
  public static ActivityCashReceiptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout parameters suit that container. false is always
    // passed so the inflater returns the layout root rather than the parent, and that root is what
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_cash_receipts, parent, false);
    // Attaching is done here instead of by the inflater. If attachToParent is true, parent must
    // not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all 38 required children under rootView. The labeled block lets any failed null check
   * skip straight to the error path, and the constructor is reached only when every lookup
   * returned a view.
   */
  @NonNull
  public static ActivityCashReceiptsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break leaves this block before the return statement, so reaching the code after the block
    // always means a lookup returned null.
    missingId: {
      id = R.id.amount_info_title;
      // findChildViewById returns null when no view with this id exists below rootView. A view
      // that exists but has the wrong class is not null, passes this check, and fails on the
      // assignment instead.
      VectorDrawableTextView amountInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (amountInfoTitle == null) {
        break missingId;
      }

      id = R.id.amount_info_title_divider;
      View amountInfoTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (amountInfoTitleDivider == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.apply_type;
      VectorDrawableTextView applyType = ViewBindings.findChildViewById(rootView, id);
      if (applyType == null) {
        break missingId;
      }

      id = R.id.apply_type_title;
      VectorDrawableTextView applyTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (applyTypeTitle == null) {
        break missingId;
      }

      id = R.id.cancel_date;
      VectorDrawableTextView cancelDate = ViewBindings.findChildViewById(rootView, id);
      if (cancelDate == null) {
        break missingId;
      }

      id = R.id.cancel_date_title;
      VectorDrawableTextView cancelDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancelDateTitle == null) {
        break missingId;
      }

      id = R.id.issue_date;
      VectorDrawableTextView issueDate = ViewBindings.findChildViewById(rootView, id);
      if (issueDate == null) {
        break missingId;
      }

      id = R.id.issue_date_title;
      VectorDrawableTextView issueDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (issueDateTitle == null) {
        break missingId;
      }

      id = R.id.issue_number;
      VectorDrawableTextView issueNumber = ViewBindings.findChildViewById(rootView, id);
      if (issueNumber == null) {
        break missingId;
      }

      id = R.id.issue_number_title;
      VectorDrawableTextView issueNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (issueNumberTitle == null) {
        break missingId;
      }

      id = R.id.issue_type;
      VectorDrawableTextView issueType = ViewBindings.findChildViewById(rootView, id);
      if (issueType == null) {
        break missingId;
      }

      id = R.id.issue_type_title;
      VectorDrawableTextView issueTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (issueTypeTitle == null) {
        break missingId;
      }

      // The seller lookups run in alphabetical order, so sellerBizAddress is checked before
      // sellerBizName even though both belong to the same group.
      id = R.id.seller_biz_address;
      VectorDrawableTextView sellerBizAddress = ViewBindings.findChildViewById(rootView, id);
      if (sellerBizAddress == null) {
        break missingId;
      }

      id = R.id.seller_biz_address_title;
      VectorDrawableTextView sellerBizAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (sellerBizAddressTitle == null) {
        break missingId;
      }

      id = R.id.seller_biz_name;
      VectorDrawableTextView sellerBizName = ViewBindings.findChildViewById(rootView, id);
      if (sellerBizName == null) {
        break missingId;
      }

      id = R.id.seller_biz_name_title;
      VectorDrawableTextView sellerBizNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (sellerBizNameTitle == null) {
        break missingId;
      }

      id = R.id.seller_biz_number;
      VectorDrawableTextView sellerBizNumber = ViewBindings.findChildViewById(rootView, id);
      if (sellerBizNumber == null) {
        break missingId;
      }

      id = R.id.seller_biz_number_title;
      VectorDrawableTextView sellerBizNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (sellerBizNumberTitle == null) {
        break missingId;
      }

      id = R.id.seller_biz_owner;
      VectorDrawableTextView sellerBizOwner = ViewBindings.findChildViewById(rootView, id);
      if (sellerBizOwner == null) {
        break missingId;
      }

      id = R.id.seller_biz_owner_title;
      VectorDrawableTextView sellerBizOwnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (sellerBizOwnerTitle == null) {
        break missingId;
      }

      id = R.id.seller_biz_tel;
      VectorDrawableTextView sellerBizTel = ViewBindings.findChildViewById(rootView, id);
      if (sellerBizTel == null) {
        break missingId;
      }

      id = R.id.seller_biz_tel_title;
      VectorDrawableTextView sellerBizTelTitle = ViewBindings.findChildViewById(rootView, id);
      if (sellerBizTelTitle == null) {
        break missingId;
      }

      id = R.id.seller_info_title;
      VectorDrawableTextView sellerInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (sellerInfoTitle == null) {
        break missingId;
      }

      id = R.id.seller_info_title_divider;
      View sellerInfoTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (sellerInfoTitleDivider == null) {
        break missingId;
      }

      id = R.id.supply_amount;
      VectorDrawableTextView supplyAmount = ViewBindings.findChildViewById(rootView, id);
      if (supplyAmount == null) {
        break missingId;
      }

      id = R.id.supply_amount_title;
      VectorDrawableTextView supplyAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (supplyAmountTitle == null) {
        break missingId;
      }

      // Order decides which id is reported. If both toolbar and vat are absent, the toolbar check
      // runs first and breaks with id set to R.id.toolbar, so vat is never looked up.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total;
      VectorDrawableTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_title;
      VectorDrawableTextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      id = R.id.trade_info_title;
      VectorDrawableTextView tradeInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradeInfoTitle == null) {
        break missingId;
      }

      id = R.id.trade_title_divider;
      View tradeTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (tradeTitleDivider == null) {
        break missingId;
      }

      id = R.id.type;
      VectorDrawableTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_title;
      VectorDrawableTextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      id = R.id.vat;
      VectorDrawableTextView vat = ViewBindings.findChildViewById(rootView, id);
      if (vat == null) {
        break missingId;
      }

      id = R.id.vat_title;
      VectorDrawableTextView vatTitle = ViewBindings.findChildViewById(rootView, id);
      if (vatTitle == null) {
        break missingId;
      }

      id = R.id.verification_number;
      VectorDrawableTextView verificationNumber = ViewBindings.findChildViewById(rootView, id);
      if (verificationNumber == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all 38 references are non-null.
      id = R.id.verification_number_title;
      VectorDrawableTextView verificationNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationNumberTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found. A root of the wrong class is
      // therefore reported as ClassCastException, never as a missing id.
      return new ActivityCashReceiptsBinding((ConstraintLayout) rootView, amountInfoTitle,
          amountInfoTitleDivider, appbar, applyType, applyTypeTitle, cancelDate, cancelDateTitle,
          issueDate, issueDateTitle, issueNumber, issueNumberTitle, issueType, issueTypeTitle,
          sellerBizAddress, sellerBizAddressTitle, sellerBizName, sellerBizNameTitle,
          sellerBizNumber, sellerBizNumberTitle, sellerBizOwner, sellerBizOwnerTitle, sellerBizTel,
          sellerBizTelTitle, sellerInfoTitle, sellerInfoTitleDivider, supplyAmount,
          supplyAmountTitle, toolbar, total, totalTitle, tradeInfoTitle, tradeTitleDivider, type,
          typeTitle, vat, vatTitle, verificationNumber, verificationNumberTitle);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns it into the full package:type/entry name, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a plain NullPointerException rather than a dedicated type, so callers that
    // want to handle a missing view must catch this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
