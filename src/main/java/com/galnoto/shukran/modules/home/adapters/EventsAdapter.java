/*
 * Adapter for the events list, where the presenter supplies both the row count and each row's
 * content. The adapter inflates the item_event layout and wraps it in a holder that caches the
 * title, concept, image, month and day views. On each bind, the presenter receives that holder
 * through the EventsRowContract interface and pushes values into it through the setters.
 */
package com.galnoto.shukran.modules.home.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.commons.base.BaseAdapter;
import com.galnoto.shukran.modules.commons.helpers.GlideImageLoader;
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView;
import com.galnoto.shukran.modules.home.contracts.EventsContract;
import com.galnoto.shukran.modules.home.contracts.EventsRowContract;
import com.galnoto.shukran.utils.Constants;
import com.galnoto.shukran.utils.ImageUtils;
import com.galnoto.shukran.utils.StringsRepository;

public class EventsAdapter extends BaseAdapter<EventsAdapter.EventsViewHolder> {
    private final EventsContract.Presenter eventsPresenter;

    /**
     * Keeps the presenter as the single source of both item count and row data, so the presenter's
     * row count must stay in step with what it can bind.
     */
    public EventsAdapter(EventsContract.Presenter mEventsPresenter) {
        this.eventsPresenter = mEventsPresenter;
    }


    @Override
    public int getItemCount() {
        return eventsPresenter.getEventsRowCount();
    }

    @NonNull
    @Override
    public EventsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event, parent, false);
        return new EventsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(EventsViewHolder holder, int position) {
        // Base adapter binding runs first, then the presenter fills the row for this position.
        super.onBindViewHolder(holder, position);
        eventsPresenter.onBindEventsRowView(holder, position);
    }

    /**
     * Looks up all five views once per holder, so the setters below only assign text or load an
     * image.
     */
    class EventsViewHolder extends RecyclerView.ViewHolder implements EventsRowContract {
        TypefacedTextView titleTextView;
        TypefacedTextView conceptTextView;
        AppCompatImageView imageView;
        private final TypefacedTextView eventViewMonth;
        private final TypefacedTextView eventViewDate;

        public EventsViewHolder(View view) {
            super(view);
            titleTextView = view.findViewById(R.id.txt_events_view_title);
            conceptTextView = view.findViewById(R.id.txt_events_view_concept);
            imageView = view.findViewById(R.id.img_event_image);
            eventViewMonth = view.findViewById(R.id.txt_events_view_month);
            eventViewDate = view.findViewById(R.id.txt_events_view_date);
        }

        @Override
        public void setItemTitle(String title) {
            titleTextView.setText(title);
        }

        @Override
        public void setItemConcept(String concept) {
            conceptTextView.setText(concept);
        }

        @Override
        public void setImage(String imageUrl) {
            // Any value of the showAmplienceImages string other than exactly "true", including
            // null, takes the first branch: "?p=300x169&" is appended to the raw URL before
            // ImageUtils.getImageUrl. Otherwise the carousel height and width identifiers build
            // the sized URL.
            String imageLink = !"true".equals(StringsRepository.getString(R.string.showAmplienceImages, itemView.getContext())) ? ImageUtils.getImageUrl(imageUrl + "?p=300x169&") :
                    ImageUtils.getAmplianceImgUrl(imageUrl, Constants.IMAGE_IDENTIFIERS.CAROUSAL_IDENTIFIER_AMPL_HEIGHT, Constants.IMAGE_IDENTIFIERS.CAROUSAL_IDENTIFIER_AMPL_WIDTH);
            // Loads the chosen link with rounded corners and shows the carousel placeholder until
            // the image arrives.
            GlideImageLoader.roundRectImage(imageView, R.drawable.ic_placeholder_carousel, imageLink);
        }

        @Override
        public void setItemMonth(String month) {
            eventViewMonth.setText(month);

        }

        @Override
        public void setItemDay(String day) {
            eventViewDate.setText(day);
        }

    }
}
