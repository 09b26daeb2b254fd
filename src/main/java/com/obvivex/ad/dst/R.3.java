package com.obvivex.ad.dst;

/**
 * Resource identifier constants.
 */
public final class R {
    public static final class dimen {
        public static final int common_measure_383sp = 0x7f0904a2;

        public static final int common_measure_38dp = 0x7f090027;

        public static final int common_measure_38sp = 0x7f090349;

        public static final int common_measure_384dp = 0x7f090181;

        public static final int common_measure_384sp = 0x7f0904a3;

        public static final int common_measure_385dp = 0x7f090182;

        public static final int common_measure_385sp = 0x7f0904a4;

        public static final int common_measure_386dp = 0x7f090183;

        public static final int common_measure_386sp = 0x7f0904a5;

        public static final int common_measure_387dp = 0x7f090184;

        public static final int common_measure_387sp = 0x7f0904a6;

        public static final int common_measure_388dp = 0x7f090185;

        public static final int common_measure_388sp = 0x7f0904a7;

        public static final int common_measure_389dp = 0x7f090186;

        public static final int common_measure_389sp = 0x7f0904a8;

        public static final int common_measure_390dp = 0x7f090187;

        public static final int common_measure_390sp = 0x7f0904a9;

        public static final int common_measure_391dp = 0x7f090188;

        public static final int common_measure_391sp = 0x7f0904aa;

        public static final int common_measure_392dp = 0x7f090189;

        public static final int common_measure_392sp = 0x7f0904ab;

        public static final int common_measure_393dp = 0x7f09018a;

        public static final int common_measure_393sp = 0x7f0904ac;

        public static final int common_measure_394dp = 0x7f09018b;

        public static final int common_measure_394sp = 0x7f0904ad;

        public static final int common_measure_395dp = 0x7f09018c;

        public static final int common_measure_395sp = 0x7f0904ae;

        public static final int common_measure_396dp = 0x7f09018d;

        public static final int common_measure_396sp = 0x7f0904af;

        public static final int common_measure_397dp = 0x7f09018e;

        public static final int common_measure_397sp = 0x7f0904b0;

        public static final int common_measure_398dp = 0x7f09018f;

        public static final int common_measure_398sp = 0x7f0904b1;

        public static final int common_measure_399dp = 0x7f090190;

        public static final int common_measure_399sp = 0x7f0904b2;

        public static final int common_measure_39dp = 0x7f090028;

        public static final int common_measure_39sp = 0x7f09034a;

        public static final int common_measure_3dp = 0x7f090005;

        public static final int common_measure_3sp = 0x7f090326;

        public static final int common_measure_400dp = 0x7f090191;

        public static final int common_measure_400sp = 0x7f0904b3;

        public static final int common_measure_401dp = 0x7f090192;

        public static final int common_measure_401sp = 0x7f0904b4;

        public static final int common_measure_402dp = 0x7f090193;

        public static final int common_measure_402sp = 0x7f0904b5;

        public static final int common_measure_403dp = 0x7f090194;

        public static final int common_measure_403sp = 0x7f0904b6;

        public static final int common_measure_404dp = 0x7f090195;

        public static final int common_measure_404sp = 0x7f0904b7;

        public static final int common_measure_405dp = 0x7f090196;

        public static final int common_measure_405sp = 0x7f0904b8;

        public static final int common_measure_406dp = 0x7f090197;

        public static final int common_measure_406sp = 0x7f0904b9;

        public static final int common_measure_407dp = 0x7f090198;

        public static final int common_measure_407sp = 0x7f0904ba;

        public static final int common_measure_408dp = 0x7f090199;

        public static final int common_measure_408sp = 0x7f0904bb;

        public static final int common_measure_409dp = 0x7f09019a;

        public static final int common_measure_409sp = 0x7f0904bc;

        public static final int common_measure_40dp = 0x7f090029;

        public static final int common_measure_40sp = 0x7f09034b;

        public static final int common_measure_410dp = 0x7f09019b;

        public static final int common_measure_410sp = 0x7f0904bd;

        public static final int common_measure_411dp = 0x7f09019c;

        public static final int common_measure_411sp = 0x7f0904be;

        public static final int common_measure_412dp = 0x7f09019d;

        public static final int common_measure_412sp = 0x7f0904bf;

        public static final int common_measure_413dp = 0x7f09019e;

        public static final int common_measure_413sp = 0x7f0904c0;

        public static final int common_measure_414dp = 0x7f09019f;

        public static final int common_measure_414sp = 0x7f0904c1;

        public static final int common_measure_415dp = 0x7f0901a0;

        public static final int common_measure_415sp = 0x7f0904c2;

        public static final int common_measure_416dp = 0x7f0901a1;

        public static final int common_measure_416sp = 0x7f0904c3;

        public static final int common_measure_417dp = 0x7f0901a2;

        public static final int common_measure_417sp = 0x7f0904c4;

        public static final int common_measure_418dp = 0x7f0901a3;

        public static final int common_measure_418sp = 0x7f0904c5;

        public static final int common_measure_419dp = 0x7f0901a4;

        public static final int common_measure_419sp = 0x7f0904c6;

        public static final int common_measure_41dp = 0x7f09002a;

        public static final int common_measure_41sp = 0x7f09034c;

        public static final int common_measure_420dp = 0x7f0901a5;

        public static final int common_measure_420sp = 0x7f0904c7;

        public static final int common_measure_421dp = 0x7f0901a6;

        public static final int common_measure_421sp = 0x7f0904c8;

        public static final int common_measure_422dp = 0x7f0901a7;

        public static final int common_measure_422sp = 0x7f0904c9;

        public static final int common_measure_423dp = 0x7f0901a8;

        public static final int common_measure_423sp = 0x7f0904ca;

        public static final int common_measure_424dp = 0x7f0901a9;

        public static final int common_measure_424sp = 0x7f0904cb;

        public static final int common_measure_425dp = 0x7f0901aa;

        public static final int common_measure_425sp = 0x7f0904cc;

        public static final int common_measure_426dp = 0x7f0901ab;

        public static final int common_measure_426sp = 0x7f0904cd;

        public static final int common_measure_427dp = 0x7f0901ac;

        public static final int common_measure_427sp = 0x7f0904ce;

        public static final int common_measure_428dp = 0x7f0901ad;

        public static final int common_measure_428sp = 0x7f0904cf;

        public static final int common_measure_429dp = 0x7f0901ae;

        public static final int common_measure_429sp = 0x7f0904d0;

        public static final int common_measure_42dp = 0x7f09002b;

        public static final int common_measure_42sp = 0x7f09034d;

        public static final int common_measure_430dp = 0x7f0901af;

        public static final int common_measure_430sp = 0x7f0904d1;

        public static final int common_measure_431dp = 0x7f0901b0;

        public static final int common_measure_431sp = 0x7f0904d2;

        public static final int common_measure_432dp = 0x7f0901b1;

        public static final int common_measure_432sp = 0x7f0904d3;

        public static final int common_measure_433dp = 0x7f0901b2;

        public static final int common_measure_433sp = 0x7f0904d4;

        public static final int common_measure_434dp = 0x7f0901b3;

        public static final int common_measure_434sp = 0x7f0904d5;

        public static final int common_measure_435dp = 0x7f0901b4;

        public static final int common_measure_435sp = 0x7f0904d6;

        public static final int common_measure_436dp = 0x7f0901b5;

        public static final int common_measure_436sp = 0x7f0904d7;

        public static final int common_measure_437dp = 0x7f0901b6;

        public static final int common_measure_437sp = 0x7f0904d8;

        public static final int common_measure_438dp = 0x7f0901b7;

        public static final int common_measure_438sp = 0x7f0904d9;

        public static final int common_measure_439dp = 0x7f0901b8;

        public static final int common_measure_439sp = 0x7f0904da;

        public static final int common_measure_43dp = 0x7f09002c;

        public static final int common_measure_43sp = 0x7f09034e;

        public static final int common_measure_440dp = 0x7f0901b9;

        public static final int common_measure_440sp = 0x7f0904db;

        public static final int common_measure_441dp = 0x7f0901ba;

        public static final int common_measure_441sp = 0x7f0904dc;

        public static final int common_measure_442dp = 0x7f0901bb;

        public static final int common_measure_442sp = 0x7f0904dd;

        public static final int common_measure_443dp = 0x7f0901bc;

        public static final int common_measure_443sp = 0x7f0904de;

        public static final int common_measure_444dp = 0x7f0901bd;

        public static final int common_measure_444sp = 0x7f0904df;

        public static final int common_measure_445dp = 0x7f0901be;

        public static final int common_measure_445sp = 0x7f0904e0;

        public static final int common_measure_446dp = 0x7f0901bf;

        public static final int common_measure_446sp = 0x7f0904e1;

        public static final int common_measure_447dp = 0x7f0901c0;

        public static final int common_measure_447sp = 0x7f0904e2;

        public static final int common_measure_448dp = 0x7f0901c1;

        public static final int common_measure_448sp = 0x7f0904e3;

        public static final int common_measure_449dp = 0x7f0901c2;

        public static final int common_measure_449sp = 0x7f0904e4;

        public static final int common_measure_44dp = 0x7f09002d;

        public static final int common_measure_44sp = 0x7f09034f;

        public static final int common_measure_450dp = 0x7f0901c3;

        public static final int common_measure_450sp = 0x7f0904e5;

        public static final int common_measure_451dp = 0x7f0901c4;

        public static final int common_measure_451sp = 0x7f0904e6;

        public static final int common_measure_452dp = 0x7f0901c5;

        public static final int common_measure_452sp = 0x7f0904e7;

        public static final int common_measure_453dp = 0x7f0901c6;

        public static final int common_measure_453sp = 0x7f0904e8;

        public static final int common_measure_454dp = 0x7f0901c7;

        public static final int common_measure_454sp = 0x7f0904e9;

        public static final int common_measure_455dp = 0x7f0901c8;

        public static final int common_measure_455sp = 0x7f0904ea;

        public static final int common_measure_456dp = 0x7f0901c9;

        public static final int common_measure_456sp = 0x7f0904eb;

        public static final int common_measure_457dp = 0x7f0901ca;

        public static final int common_measure_457sp = 0x7f0904ec;

        public static final int common_measure_458dp = 0x7f0901cb;

        public static final int common_measure_458sp = 0x7f0904ed;

        public static final int common_measure_459dp = 0x7f0901cc;

        public static final int common_measure_459sp = 0x7f0904ee;

        public static final int common_measure_45dp = 0x7f09002e;

        public static final int common_measure_45sp = 0x7f090350;

        public static final int common_measure_460dp = 0x7f0901cd;

        public static final int common_measure_460sp = 0x7f0904ef;

        public static final int common_measure_461dp = 0x7f0901ce;

        public static final int common_measure_461sp = 0x7f0904f0;

        public static final int common_measure_462dp = 0x7f0901cf;

        public static final int common_measure_462sp = 0x7f0904f1;

        public static final int common_measure_463dp = 0x7f0901d0;

        public static final int common_measure_463sp = 0x7f0904f2;

        public static final int common_measure_464dp = 0x7f0901d1;

        public static final int common_measure_464sp = 0x7f0904f3;

        public static final int common_measure_465dp = 0x7f0901d2;

        public static final int common_measure_465sp = 0x7f0904f4;

        public static final int common_measure_466dp = 0x7f0901d3;

        public static final int common_measure_466sp = 0x7f0904f5;

        public static final int common_measure_467dp = 0x7f0901d4;

        public static final int common_measure_467sp = 0x7f0904f6;

        public static final int common_measure_468dp = 0x7f0901d5;

        public static final int common_measure_468sp = 0x7f0904f7;

        public static final int common_measure_469dp = 0x7f0901d6;

        public static final int common_measure_469sp = 0x7f0904f8;

        public static final int common_measure_46dp = 0x7f09002f;

        public static final int common_measure_46sp = 0x7f090351;

        public static final int common_measure_470dp = 0x7f0901d7;

        public static final int common_measure_470sp = 0x7f0904f9;

        public static final int common_measure_471dp = 0x7f0901d8;

        public static final int common_measure_471sp = 0x7f0904fa;

        public static final int common_measure_472dp = 0x7f0901d9;

        public static final int common_measure_472sp = 0x7f0904fb;

        public static final int common_measure_473dp = 0x7f0901da;

        public static final int common_measure_473sp = 0x7f0904fc;

        public static final int common_measure_474dp = 0x7f0901db;

        public static final int common_measure_474sp = 0x7f0904fd;

        public static final int common_measure_475dp = 0x7f0901dc;

        public static final int common_measure_475sp = 0x7f0904fe;

        public static final int common_measure_476dp = 0x7f0901dd;

        public static final int common_measure_476sp = 0x7f0904ff;

        public static final int common_measure_477dp = 0x7f0901de;

        public static final int common_measure_477sp = 0x7f090500;

        public static final int common_measure_478dp = 0x7f0901df;

        public static final int common_measure_478sp = 0x7f090501;

        public static final int common_measure_479dp = 0x7f0901e0;

        public static final int common_measure_479sp = 0x7f090502;

        public static final int common_measure_47dp = 0x7f090030;

        public static final int common_measure_47sp = 0x7f090352;

        public static final int common_measure_480dp = 0x7f0901e1;

        public static final int common_measure_480sp = 0x7f090503;

        public static final int common_measure_481dp = 0x7f0901e2;

        public static final int common_measure_481sp = 0x7f090504;

        public static final int common_measure_482dp = 0x7f0901e3;

        public static final int common_measure_482sp = 0x7f090505;

        public static final int common_measure_483dp = 0x7f0901e4;

        public static final int common_measure_483sp = 0x7f090506;

        public static final int common_measure_484dp = 0x7f0901e5;

        public static final int common_measure_484sp = 0x7f090507;

        public static final int common_measure_485dp = 0x7f0901e6;

        public static final int common_measure_485sp = 0x7f090508;

        public static final int common_measure_486dp = 0x7f0901e7;

        public static final int common_measure_486sp = 0x7f090509;

        public static final int common_measure_487dp = 0x7f0901e8;

        public static final int common_measure_487sp = 0x7f09050a;

        public static final int common_measure_488dp = 0x7f0901e9;

        public static final int common_measure_488sp = 0x7f09050b;

        public static final int common_measure_489dp = 0x7f0901ea;

        public static final int common_measure_489sp = 0x7f09050c;

        public static final int common_measure_48dp = 0x7f090031;

        public static final int common_measure_48sp = 0x7f090353;

        public static final int common_measure_490dp = 0x7f0901eb;

        public static final int common_measure_490sp = 0x7f09050d;

        public static final int common_measure_491dp = 0x7f0901ec;

        public static final int common_measure_491sp = 0x7f09050e;

        public static final int common_measure_492dp = 0x7f0901ed;

        public static final int common_measure_492sp = 0x7f09050f;

        public static final int common_measure_493dp = 0x7f0901ee;

        public static final int common_measure_493sp = 0x7f090510;

        public static final int common_measure_494dp = 0x7f0901ef;

        public static final int common_measure_494sp = 0x7f090511;

        public static final int common_measure_495dp = 0x7f0901f0;

        public static final int common_measure_495sp = 0x7f090512;

        public static final int common_measure_496dp = 0x7f0901f1;

        public static final int common_measure_496sp = 0x7f090513;

        public static final int common_measure_497dp = 0x7f0901f2;

        public static final int common_measure_497sp = 0x7f090514;

        public static final int common_measure_498dp = 0x7f0901f3;

        public static final int common_measure_498sp = 0x7f090515;

        public static final int common_measure_499dp = 0x7f0901f4;

        public static final int common_measure_499sp = 0x7f090516;

        public static final int common_measure_49dp = 0x7f090032;

        public static final int common_measure_49sp = 0x7f090354;

        public static final int common_measure_4dp = 0x7f090006;

        public static final int common_measure_4sp = 0x7f090327;

        public static final int common_measure_500dp = 0x7f0901f5;

        public static final int common_measure_500sp = 0x7f090517;

        public static final int common_measure_501dp = 0x7f0901f6;

        public static final int common_measure_501sp = 0x7f090518;

        public static final int common_measure_502dp = 0x7f0901f7;

        public static final int common_measure_502sp = 0x7f090519;

        public static final int common_measure_503dp = 0x7f0901f8;

        public static final int common_measure_503sp = 0x7f09051a;

        public static final int common_measure_504dp = 0x7f0901f9;

        public static final int common_measure_504sp = 0x7f09051b;

        public static final int common_measure_505dp = 0x7f0901fa;

        public static final int common_measure_505sp = 0x7f09051c;

        public static final int common_measure_506dp = 0x7f0901fb;

        public static final int common_measure_506sp = 0x7f09051d;

        public static final int common_measure_507dp = 0x7f0901fc;

        public static final int common_measure_507sp = 0x7f09051e;

        public static final int common_measure_508dp = 0x7f0901fd;

        public static final int common_measure_508sp = 0x7f09051f;

        public static final int common_measure_509dp = 0x7f0901fe;

        public static final int common_measure_509sp = 0x7f090520;

        public static final int common_measure_50dp = 0x7f090033;

        public static final int common_measure_50sp = 0x7f090355;

        public static final int common_measure_510dp = 0x7f0901ff;

        public static final int common_measure_510sp = 0x7f090521;

        public static final int common_measure_511dp = 0x7f090200;

        public static final int common_measure_511sp = 0x7f090522;

        public static final int common_measure_512dp = 0x7f090201;

        public static final int common_measure_512sp = 0x7f090523;

        public static final int common_measure_513dp = 0x7f090202;

        public static final int common_measure_513sp = 0x7f090524;

        public static final int common_measure_514dp = 0x7f090203;

        public static final int common_measure_514sp = 0x7f090525;

        public static final int common_measure_515dp = 0x7f090204;

        public static final int common_measure_515sp = 0x7f090526;

        public static final int common_measure_516dp = 0x7f090205;

        public static final int common_measure_516sp = 0x7f090527;

        public static final int common_measure_517dp = 0x7f090206;

        public static final int common_measure_517sp = 0x7f090528;

        public static final int common_measure_518dp = 0x7f090207;

        public static final int common_measure_518sp = 0x7f090529;

        public static final int common_measure_519dp = 0x7f090208;

        public static final int common_measure_519sp = 0x7f09052a;

        public static final int common_measure_51dp = 0x7f090034;

        public static final int common_measure_51sp = 0x7f090356;

        public static final int common_measure_520dp = 0x7f090209;

        public static final int common_measure_520sp = 0x7f09052b;

        public static final int common_measure_521dp = 0x7f09020a;

        public static final int common_measure_521sp = 0x7f09052c;

        public static final int common_measure_522dp = 0x7f09020b;

        public static final int common_measure_522sp = 0x7f09052d;

        public static final int common_measure_523dp = 0x7f09020c;

        public static final int common_measure_523sp = 0x7f09052e;

        public static final int common_measure_524dp = 0x7f09020d;

        public static final int common_measure_524sp = 0x7f09052f;

        public static final int common_measure_525dp = 0x7f09020e;

        public static final int common_measure_525sp = 0x7f090530;

        public static final int common_measure_526dp = 0x7f09020f;

        public static final int common_measure_526sp = 0x7f090531;

        public static final int common_measure_527dp = 0x7f090210;

        public static final int common_measure_527sp = 0x7f090532;

        public static final int common_measure_528dp = 0x7f090211;

        public static final int common_measure_528sp = 0x7f090533;

        public static final int common_measure_529dp = 0x7f090212;

        public static final int common_measure_529sp = 0x7f090534;

        public static final int common_measure_52dp = 0x7f090035;

        public static final int common_measure_52sp = 0x7f090357;

        public static final int common_measure_530dp = 0x7f090213;

        public static final int common_measure_530sp = 0x7f090535;

        public static final int common_measure_531dp = 0x7f090214;

        public static final int common_measure_531sp = 0x7f090536;

        public static final int common_measure_532dp = 0x7f090215;

        public static final int common_measure_532sp = 0x7f090537;

        public static final int common_measure_533dp = 0x7f090216;

        public static final int common_measure_533sp = 0x7f090538;

        public static final int common_measure_534dp = 0x7f090217;

        public static final int common_measure_534sp = 0x7f090539;

        public static final int common_measure_535dp = 0x7f090218;

        public static final int common_measure_535sp = 0x7f09053a;

        public static final int common_measure_536dp = 0x7f090219;

        public static final int common_measure_536sp = 0x7f09053b;

        public static final int common_measure_537dp = 0x7f09021a;

        public static final int common_measure_537sp = 0x7f09053c;

        public static final int common_measure_538dp = 0x7f09021b;

        public static final int common_measure_538sp = 0x7f09053d;

        public static final int common_measure_539dp = 0x7f09021c;

        public static final int common_measure_539sp = 0x7f09053e;

        public static final int common_measure_53dp = 0x7f090036;

        public static final int common_measure_53sp = 0x7f090358;

        public static final int common_measure_540dp = 0x7f09021d;

        public static final int common_measure_540sp = 0x7f09053f;

        public static final int common_measure_541dp = 0x7f09021e;

        public static final int common_measure_541sp = 0x7f090540;

        public static final int common_measure_542dp = 0x7f09021f;

        public static final int common_measure_542sp = 0x7f090541;

        public static final int common_measure_543dp = 0x7f090220;

        public static final int common_measure_543sp = 0x7f090542;

        public static final int common_measure_544dp = 0x7f090221;

        public static final int common_measure_544sp = 0x7f090543;

        public static final int common_measure_545dp = 0x7f090222;

        public static final int common_measure_545sp = 0x7f090544;

        public static final int common_measure_546dp = 0x7f090223;

        public static final int common_measure_546sp = 0x7f090545;

        public static final int common_measure_547dp = 0x7f090224;

        public static final int common_measure_547sp = 0x7f090546;

        public static final int common_measure_548dp = 0x7f090225;

        public static final int common_measure_548sp = 0x7f090547;

        public static final int common_measure_549dp = 0x7f090226;

        public static final int common_measure_549sp = 0x7f090548;

        public static final int common_measure_54dp = 0x7f090037;

        public static final int common_measure_54sp = 0x7f090359;

        public static final int common_measure_550dp = 0x7f090227;

        public static final int common_measure_550sp = 0x7f090549;

        public static final int common_measure_551dp = 0x7f090228;

        public static final int common_measure_551sp = 0x7f09054a;

        public static final int common_measure_552dp = 0x7f090229;

        public static final int common_measure_552sp = 0x7f09054b;

        public static final int common_measure_553dp = 0x7f09022a;

        public static final int common_measure_553sp = 0x7f09054c;

        public static final int common_measure_554dp = 0x7f09022b;

        public static final int common_measure_554sp = 0x7f09054d;

        public static final int common_measure_555dp = 0x7f09022c;

        public static final int common_measure_555sp = 0x7f09054e;

        public static final int common_measure_556dp = 0x7f09022d;

        public static final int common_measure_556sp = 0x7f09054f;

        public static final int common_measure_557dp = 0x7f09022e;

        public static final int common_measure_557sp = 0x7f090550;

        public static final int common_measure_558dp = 0x7f09022f;

        public static final int common_measure_558sp = 0x7f090551;

        public static final int common_measure_559dp = 0x7f090230;

        public static final int common_measure_559sp = 0x7f090552;

        public static final int common_measure_55dp = 0x7f090038;

        public static final int common_measure_55sp = 0x7f09035a;

        public static final int common_measure_560dp = 0x7f090231;

        public static final int common_measure_560sp = 0x7f090553;

        public static final int common_measure_561dp = 0x7f090232;

        public static final int common_measure_561sp = 0x7f090554;

        public static final int common_measure_562dp = 0x7f090233;

        public static final int common_measure_562sp = 0x7f090555;

        public static final int common_measure_563dp = 0x7f090234;

        public static final int common_measure_563sp = 0x7f090556;

        public static final int common_measure_564dp = 0x7f090235;

        public static final int common_measure_564sp = 0x7f090557;

        public static final int common_measure_565dp = 0x7f090236;

        public static final int common_measure_565sp = 0x7f090558;

        public static final int common_measure_566dp = 0x7f090237;

        public static final int common_measure_566sp = 0x7f090559;

        public static final int common_measure_567dp = 0x7f090238;

        public static final int common_measure_567sp = 0x7f09055a;

        public static final int common_measure_568dp = 0x7f090239;

        public static final int common_measure_568sp = 0x7f09055b;

        public static final int common_measure_569dp = 0x7f09023a;

        public static final int common_measure_569sp = 0x7f09055c;

        public static final int common_measure_56dp = 0x7f090039;

        public static final int common_measure_56sp = 0x7f09035b;

        public static final int common_measure_570dp = 0x7f09023b;

        public static final int common_measure_570sp = 0x7f09055d;

        public static final int common_measure_571dp = 0x7f09023c;

        public static final int common_measure_571sp = 0x7f09055e;

        public static final int common_measure_572dp = 0x7f09023d;

        public static final int common_measure_572sp = 0x7f09055f;

    }
}
