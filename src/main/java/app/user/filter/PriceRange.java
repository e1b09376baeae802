/*
 * Describes a price filter whose defaults, -1 for the minimum and 4000 for the maximum, are shown
 * as empty text by the min and max getters.
 */
package app.user.filter;

public class PriceRange {
    public PriceRange() {
        this.minPrice = -1;
        this.maxPrice = 4000;
    }

    public PriceRange(int minPrice, int maxPrice) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    public int minPrice;
    public int maxPrice;

    public String getRangeText() {
        if (this.maxPrice == 4000) {
            return String.format("", minPrice);
        } else {
            return String.format("", minPrice, maxPrice);
        }
    }

    public String getMinText() {
        return this.minPrice == -1 ? "" : String.valueOf(this.minPrice);
    }

    /**
     * Example: a maximum of 4000 yields "", while 3000 yields "3000".
     */
    public String getMaxText() {
        return this.maxPrice == 4000 ? "" : String.valueOf(this.maxPrice);
    }
}
