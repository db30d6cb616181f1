/*
 * Builds the home screen. onCreateView inflates fragment_home, checks that each required view
 * exists, wraps them in a GridBinding, and gives every card in the main grid a
 * NavigationClickListener that carries the card's index. onViewCreated then stores the view's
 * NavController.
 */
package com.velnoren.essentialword.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velnoren.essentialword.R;

import app.ui.binding.GridBinding;
import app.database.WordDatabase;
import app.home.nav.NavigationClickListener;

public class HomeFragment extends Fragment {

    /**
     * Holds the views checked in onCreateView. It is non-null only between onCreateView and
     * onDestroyView.
     */
    public GridBinding binding;
    /**
     * Stays null until onViewCreated runs, which happens after onCreateView has returned the root.
     */
    public NavController navController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        // Bind the layout's views; the id of the first missing one is reported
        int missingId = R.id.BannerImage;
        ImageView bannerImage = root.findViewById(R.id.BannerImage);
        // Each lookup runs only if the previous one succeeded, and missingId is moved forward just
        // before each lookup, so it always holds the id that failed.
        if (bannerImage != null) {
            missingId = R.id.flutter_one;
            View flutterOne = root.findViewById(R.id.flutter_one);
            if (flutterOne != null) {
                missingId = R.id.flutter_tow;
                View flutterTow = root.findViewById(R.id.flutter_tow);
                if (flutterTow != null) {
                    missingId = R.id.mainGrid;
                    GridLayout grid = root.findViewById(R.id.mainGrid);
                    if (grid != null) {
                        missingId = R.id.view;
                        View divider = root.findViewById(R.id.view);
                        if (divider != null) {
                            // The root of fragment_home must be a ConstraintLayout, or this cast
                            // throws ClassCastException.
                            ConstraintLayout rootLayout = (ConstraintLayout) root;
                            binding = new GridBinding(rootLayout, bannerImage, flutterOne, flutterTow, grid, divider);
                            FragmentActivity activity = requireActivity();
                            WordDatabase dbHelper = new WordDatabase(activity);

                            GridLayout mainGrid = binding.gridLayout;
                            // Every child of the grid must be a CardView, or the cast throws
                            // ClassCastException. The card's position is its listener index, so
                            // the third card gets 2.
                            for (int i =0; i <mainGrid.getChildCount(); i++){
                                CardView cardView = (CardView)mainGrid.getChildAt(i);
                                cardView.setOnClickListener(new NavigationClickListener(this,i));

                            }
                            return rootLayout;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroyView() {
      super.onDestroyView();
      // After super.onDestroyView() the binding is cleared, and only the next onCreateView call sets it again.
      binding = null;
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the base class.
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
         // findNavController searches the view and its parents for a controller and throws
         // IllegalStateException if none is found.
         navController = Navigation.findNavController(view);


    }
}
