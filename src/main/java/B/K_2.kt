package B

interface K_2 { fun a(): H.p0_2 }
