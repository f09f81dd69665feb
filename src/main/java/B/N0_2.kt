package B

// Set on a ring buffer while the frames it evicts are to be closed.
interface N0_2
