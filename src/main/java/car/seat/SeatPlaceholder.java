/*
 * Empty marker class in the seat package, with no fields or methods.
 */
package car.seat;

public class SeatPlaceholder {
}
