/*
 * Floor and slot-index pair that moves a large index onto the next floor, so that (2, 15) becomes
 * floor 3, index 3.
 */
package car.seat;

public class SeatCoord {
    public int floor;
    public int index;

    public SeatCoord(int floor, int index) {
        // an index past 12 wraps over to the next floor
        if (index > 12) {
            this.floor = floor + 1;
            this.index = index - 12;
        } else {
            this.floor = floor;
            this.index = index;
        }
    }

    public int getIndex() {
        return index;
    }

    public int getFloor() {
        return floor;
    }

}
