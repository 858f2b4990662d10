/*
 * RecyclerView adapter that draws a tier progress bar with one cell per transaction, processed
 * ones first and then pending ones. The cell count is pending plus processed. Each cell has a bar
 * segment (viewWhite) and an icon (imageView). Segments below the processed count are white, and
 * the rest are transparent. The last processed cell shows the current tier's icon, and the last
 * cell overall may show the next tier's icon. When nothing is processed, the first cell also shows
 * a start icon for the current tier. For Arabic, a mirrored layout is used and the left and right
 * margins and rounded corners are swapped.
 */
package com.galnoto.shukran.modules.tierprogress;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.cardsection.ShukranCard;
import com.galnoto.shukran.utils.ConfigurationManager;

import java.util.List;

public class TierStatusItem extends RecyclerView.Adapter<TierStatusItem.MyView> {

    private ShukranCard shukranCard;
    Context context;
    /**
     * Read once when the adapter is created; a language change afterwards only takes effect in a
     * new adapter.
     */
    String currentLanguage = ConfigurationManager.getInstance().getAppLanguage();


    public class MyView extends RecyclerView.ViewHolder {
        AppCompatImageView imageView;
        View viewWhite;
        AppCompatImageView startTierIcon;

        public MyView(View view) {
            super(view);

            imageView = view.findViewById(R.id.ivCircle);
            startTierIcon = view.findViewById(R.id.startTierIcon);
            viewWhite = view.findViewById(R.id.viewWhite);
        }
    }

    public TierStatusItem(ShukranCard shukranCard, Context context) {
        this.shukranCard = shukranCard;
        this.context = context;
    }

    /**
     * Stores only the context; list and type are not kept and shukranCard stays null.
     */
    public TierStatusItem(List<String> list, Context context, int type) {
        this.context = context;
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // "ar" selects the mirrored item layout; any other value, including null, uses the default
        // one.
        if (currentLanguage != null && currentLanguage.equals("ar")) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.tier_purchase_status_item_ar, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.tier_purchase_status_item, parent, false);
        }
        return new MyView(itemView);
    }

    /**
     * Matches the four tier names case-insensitively to their start-point drawables; any other
     * name returns 0.
     */
    private int getTierStartPoint(String currentTier) {
        int tierImage = 0;
        if (currentTier.equalsIgnoreCase("Member")) {
            tierImage = R.drawable.member_start_point;

        } else if (currentTier.equalsIgnoreCase("Silver")) {
            tierImage = R.drawable.silver_start_point;
        } else if (currentTier.equalsIgnoreCase("Gold")) {
            tierImage = R.drawable.gold_tier_sart_point;
        } else if (currentTier.equalsIgnoreCase("Platinum")) {
            tierImage = R.drawable.platinum_start_point;
        }
        return tierImage;
    }

    @Override
    public void onBindViewHolder(MyView holder, final int index) {
        // Both values are raw pixels, because layout params and setPadding take pixels, not dp.
        int padding = 12;
        int imageSize = 64;
        // Example: processed 0, pending 3 gives three cells, and only cell 0 shows the start icon.
        // The else branch hides it again on recycled holders.
        if (index == 0 && shukranCard.getProcessedTranxCount() == 0) {
            holder.startTierIcon.setVisibility(View.VISIBLE);

            holder.startTierIcon.getLayoutParams().height = imageSize;
            holder.startTierIcon.getLayoutParams().width = imageSize;
            // With an empty or null tier status, the icon is sized and shown but keeps whatever
            // image it already had.
            if (shukranCard.getTierStatus() != null && !shukranCard.getTierStatus().equalsIgnoreCase("")) {
                holder.startTierIcon.setBackground(context.getResources().getDrawable(R.drawable.white_circle_bg));
                holder.startTierIcon.setPadding(padding, padding, padding, padding);
                holder.startTierIcon.setImageDrawable(context.getResources().getDrawable(getTierStartPoint(shukranCard.getTierStatus())));
            }

        } else {

            holder.startTierIcon.setVisibility(View.GONE);

        }

        // Example: processed 2, pending 3 gives five cells. Cells 0 and 1 are filled white, and
        // cell 1, being the last processed cell, shows the current tier icon. Cells 2 to 4 are
        // transparent, and cell 4 takes the last-cell treatment.
        if (index < shukranCard.getProcessedTranxCount()) {
            // The first filled segment is rounded on its leading edge: right in Arabic, left
            // otherwise.
            if (index == 0) {
                if (currentLanguage != null && currentLanguage.equals("ar")) {
                    holder.viewWhite.setBackground(context.getResources().getDrawable(R.drawable.white_right_rounded_corner));
                } else {
                    holder.viewWhite.setBackground(context.getResources().getDrawable(R.drawable.white_left_rounded_corner));
                }
            } else {
                holder.viewWhite.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            // The last filled cell gets a 30px trailing margin (left in Arabic, right otherwise)
            // and an enlarged current-tier icon.
            if (index == shukranCard.getProcessedTranxCount() - 1) {
                if (currentLanguage != null && currentLanguage.equalsIgnoreCase("ar")) {
                    setMargins(holder.viewWhite, 30, 0, 0, 0);
                } else {
                    setMargins(holder.viewWhite, 0, 0, 30, 0);

                }
                holder.imageView.getLayoutParams().height = imageSize;
                holder.imageView.getLayoutParams().width = imageSize;
                if (shukranCard.getTierStatus() != null && !shukranCard.getTierStatus().equalsIgnoreCase("")) {
                    holder.imageView.setBackground(context.getResources().getDrawable(R.drawable.white_circle_bg));
                    holder.imageView.setPadding(padding, padding, padding, padding);
                    holder.imageView.setImageDrawable(context.getResources().getDrawable(getTierStartPoint(shukranCard.getTierStatus())));
                }
            } else {
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.pendingtrans));

            }


        } else {
            holder.viewWhite.setBackgroundColor(context.getResources().getColor(R.color.transparentColor));
            // When nothing is processed, cell 0 lands here and gets a 40px leading margin: right
            // in Arabic, left otherwise.
            if (index == 0) {
                if (currentLanguage != null && currentLanguage.equalsIgnoreCase("ar")) {
                    setMargins(holder.viewWhite, 0, 0, 40, 0);

                } else {
                    setMargins(holder.viewWhite, 40, 0, 0, 0);
                }
            }
            // If pending is 0, the last cell falls in the processed branch, so the next-tier icon
            // is never shown. getTierActivity must be non-null whenever a next tier name is set.
            if (index == getItemCount() - 1) {
                if (shukranCard.getNextTierName() != null && !shukranCard.getNextTierName().equalsIgnoreCase("") &&
                        !shukranCard.getTierActivity().equalsIgnoreCase("MAINTAIN") &&
                        !shukranCard.getTierActivity().equalsIgnoreCase("DOWNGRADE")) {
                    holder.imageView.getLayoutParams().height = imageSize;
                    holder.imageView.getLayoutParams().width = imageSize;
                    holder.imageView.setBackground(context.getResources().getDrawable(R.drawable.white_circle_bg));
                    holder.imageView.setPadding(padding, padding, padding, padding);
                    holder.imageView.setImageDrawable(context.getResources().getDrawable(getTierStartPoint(shukranCard.getNextTierName())));
                } else {
                    // With no upgrade target, the last cell shows the ordinary unprocessed icon
                    // with an 8px trailing margin.
                    holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.processedtrans));
                    if (currentLanguage != null && currentLanguage.equals("ar")) {
                        setMargins(holder.imageView, 8, 0, 0, 0);
                    } else {
                        setMargins(holder.imageView, 0, 0, 8, 0);
                    }
                }

                // The last segment is rounded in grey on its trailing edge: left in Arabic, right
                // otherwise.
                if (currentLanguage != null && currentLanguage.equals("ar")) {
                    holder.viewWhite.setBackground(context.getResources().getDrawable(R.drawable.grey_left_rounded_corner));
                } else {
                    holder.viewWhite.setBackground(context.getResources().getDrawable(R.drawable.grey_right_rounded_corner));
                }

            } else {
                holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.processedtrans));
            }
        }

    }

    /**
     * Margins are applied only when the view's layout params support them; otherwise nothing
     * changes. requestLayout makes the new margins take effect.
     */
    private void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    @Override
    public int getItemCount() {
        // Zero when both counts are zero, which leaves the bar empty.
        return shukranCard.getPendingTranxCount() + shukranCard.getProcessedTranxCount();
    }
}
